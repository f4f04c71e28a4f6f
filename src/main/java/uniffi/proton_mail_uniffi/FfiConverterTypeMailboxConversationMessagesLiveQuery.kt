/*
 * Passes MailboxConversationMessagesLiveQuery objects across the boundary as raw JNA pointers.
 * lower returns the result of uniffiClonePointer, and lift wraps a pointer in a new object. read
 * and write store that pointer as one 8-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeMailboxConversationMessagesLiveQuery: FfiConverter<MailboxConversationMessagesLiveQuery, Pointer> {

    override fun lower(value: MailboxConversationMessagesLiveQuery): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): MailboxConversationMessagesLiveQuery {
        return MailboxConversationMessagesLiveQuery(value)
    }

    override fun read(buf: ByteBuffer): MailboxConversationMessagesLiveQuery {
        // Pointers are always passed as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: MailboxConversationMessagesLiveQuery) = 8UL

    /**
     * The stored long is the address from Pointer.nativeValue, which read turns back into a
     * Pointer.
     */
    override fun write(value: MailboxConversationMessagesLiveQuery, buf: ByteBuffer) {
        // Pointers are always passed as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
