/*
 * Serializes LocalConversation in declaration order: id, subject, unread, starred. The two flags
 * are one byte each and sit side by side, so swapping their order on one side only would silently
 * exchange unread and starred rather than fail.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterBoolean
import uniffi.proton_mail_uniffi.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterULong
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalConversation: FfiConverterRustBuffer<LocalConversation> {
    override fun read(buf: ByteBuffer): LocalConversation {
        return LocalConversation(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * A subject of "Welcome" reserves 4 + 7*3 = 25 bytes, plus one byte per flag and the id's
     * size.
     */
    override fun allocationSize(value: LocalConversation) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`subject`) +
            FfiConverterBoolean.allocationSize(value.`unread`) +
            FfiConverterBoolean.allocationSize(value.`starred`)
    )

    override fun write(value: LocalConversation, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterString.write(value.`subject`, buf)
        FfiConverterBoolean.write(value.`unread`, buf)
        FfiConverterBoolean.write(value.`starred`, buf)
    }
}
