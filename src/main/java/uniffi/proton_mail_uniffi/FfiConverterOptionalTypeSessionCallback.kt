/*
 * An optional callback is one flag byte, 0 for null, followed when present by what
 * FfiConverterTypeSessionCallback writes. Null allocates a single byte, and any nonzero flag on
 * read means a value follows.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSessionCallback: FfiConverterRustBuffer<SessionCallback?> {
    override fun read(buf: ByteBuffer): SessionCallback? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSessionCallback.read(buf)
    }

    override fun allocationSize(value: SessionCallback?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSessionCallback.allocationSize(value)
        }
    }

    override fun write(value: SessionCallback?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSessionCallback.write(value, buf)
        }
    }
}
