/*
 * Serializes LocalMessageMetadata as id, conversationId, subject. The two ids use the same ULong
 * encoding back to back, so changing their order on one side only swaps them silently; keep read,
 * allocationSize and write in step.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterULong
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalMessageMetadata: FfiConverterRustBuffer<LocalMessageMetadata> {
    override fun read(buf: ByteBuffer): LocalMessageMetadata {
        return LocalMessageMetadata(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * An empty subject still reserves the 4-byte length prefix.
     */
    override fun allocationSize(value: LocalMessageMetadata) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterULong.allocationSize(value.`conversationId`) +
            FfiConverterString.allocationSize(value.`subject`)
    )

    override fun write(value: LocalMessageMetadata, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterULong.write(value.`conversationId`, buf)
        FfiConverterString.write(value.`subject`, buf)
    }
}
