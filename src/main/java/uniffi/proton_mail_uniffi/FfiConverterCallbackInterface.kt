package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

// A callback object crosses as a handle into handleMap; the native side releases it through uniffiFree.
public abstract class FfiConverterCallbackInterface<CallbackInterface: Any>: FfiConverter<CallbackInterface, Long> {
    /**
     * Each converter has its own map, so a handle lifts only through the converter that lowered
     * it.
     */
    internal val handleMap = UniffiHandleMap<CallbackInterface>()

    override fun lower(value: CallbackInterface) = handleMap.insert(value)

    override fun lift(value: Long) = handleMap.get(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * Only the 8-byte handle crosses, whatever the object holds.
     */
    override fun allocationSize(value: CallbackInterface) = 8UL

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
