package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeStoredSession : FfiConverter<StoredSession, Pointer> {
    // Cloned through callWithPointer, so a destroyed argument throws instead of cloning a freed pointer.
    override fun lower(value: StoredSession): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer): StoredSession = StoredSession(value)

    /**
     * The wrapper built by lift frees this pointer when it is cleaned.
     */
    override fun read(buf: ByteBuffer): StoredSession = lift(Pointer(buf.getLong()))

    /**
     * A handle always takes 8 bytes, whatever the object.
     */
    override fun allocationSize(value: StoredSession) = 8UL

    override fun write(value: StoredSession, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
