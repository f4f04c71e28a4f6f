package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeMailUserSession : FfiConverter<MailUserSession, Pointer> {
    // Cloned through callWithPointer, so a destroyed argument throws instead of cloning a freed pointer.
    override fun lower(value: MailUserSession): Pointer = value.callWithPointer { it }

    /**
     * Each lift makes a new wrapper, so two lifts of one address give two distinct objects.
     */
    override fun lift(value: Pointer): MailUserSession = MailUserSession(value)

    /**
     * The address is read as 8 bytes.
     */
    override fun read(buf: ByteBuffer): MailUserSession = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailUserSession) = 8UL

    override fun write(value: MailUserSession, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
