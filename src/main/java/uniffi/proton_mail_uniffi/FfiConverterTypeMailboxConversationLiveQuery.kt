/*
 * Converts MailboxConversationLiveQuery to and from a native pointer. Lower passes the result of
 * uniffiClonePointer, lift wraps an incoming pointer in a new object, and read and write carry the
 * address as an eight-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeMailboxConversationLiveQuery : FfiConverter<MailboxConversationLiveQuery, Pointer> {
    override fun lower(value: MailboxConversationLiveQuery): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailboxConversationLiveQuery = MailboxConversationLiveQuery(value)

    override fun read(buf: ByteBuffer): MailboxConversationLiveQuery = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailboxConversationLiveQuery) = 8UL

    override fun write(value: MailboxConversationLiveQuery, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
