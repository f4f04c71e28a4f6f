/*
 * Carries MailboxMessageLiveQuery objects across the native boundary as raw pointers: lower hands
 * out a fresh clone, lift wraps a received pointer, and read and write store that pointer as one
 * 8-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeMailboxMessageLiveQuery : FfiConverter<MailboxMessageLiveQuery, Pointer> {
    override fun lower(value: MailboxMessageLiveQuery): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailboxMessageLiveQuery = MailboxMessageLiveQuery(value)

    override fun read(buf: ByteBuffer): MailboxMessageLiveQuery = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailboxMessageLiveQuery) = 8UL

    override fun write(value: MailboxMessageLiveQuery, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
