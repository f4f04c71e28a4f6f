/*
 * Serializes LocalAttachmentMetadata field by field in declaration order: id through
 * FfiConverterULong, then name and mimeType as length-prefixed UTF-8 strings. Nothing marks the
 * fields, so read, allocationSize and write must list them in the same order.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterULong
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalAttachmentMetadata: FfiConverterRustBuffer<LocalAttachmentMetadata> {
    override fun read(buf: ByteBuffer): LocalAttachmentMetadata {
        return LocalAttachmentMetadata(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Strings reserve 4 bytes plus 3 per UTF-16 unit, so "a.pdf" counts 19 bytes though it writes
     * only 9.
     */
    override fun allocationSize(value: LocalAttachmentMetadata) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`mimeType`)
    )

    override fun write(value: LocalAttachmentMetadata, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterString.write(value.`mimeType`, buf)
    }
}
