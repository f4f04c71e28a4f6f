/*
 * Serializes an optional MailSettingsUpdated with a one-byte presence flag: 0 means null, and 1 is
 * followed by the value's encoding from FfiConverterTypeMailSettingsUpdated. read, allocationSize
 * and write must agree on that layout.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMailSettingsUpdated: FfiConverterRustBuffer<MailSettingsUpdated?> {
    override fun read(buf: ByteBuffer): MailSettingsUpdated? {
        // Any flag byte other than 0 counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMailSettingsUpdated.read(buf)
    }

    override fun allocationSize(value: MailSettingsUpdated?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMailSettingsUpdated.allocationSize(value)
        }
    }

    override fun write(value: MailSettingsUpdated?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsUpdated.write(value, buf)
        }
    }
}
