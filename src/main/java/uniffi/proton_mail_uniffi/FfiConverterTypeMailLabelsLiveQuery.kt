/*
 * Passes MailLabelsLiveQuery as a native pointer. Lowering passes what uniffiClonePointer returns,
 * lifting wraps the given pointer in a new object, and inside buffers the address is stored as an
 * eight-byte long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeMailLabelsLiveQuery : FfiConverter<MailLabelsLiveQuery, Pointer> {
    override fun lower(value: MailLabelsLiveQuery): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailLabelsLiveQuery = MailLabelsLiveQuery(value)

    override fun read(buf: ByteBuffer): MailLabelsLiveQuery = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailLabelsLiveQuery) = 8UL

    override fun write(value: MailLabelsLiveQuery, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
