/*
 * Reads and writes a DecryptedAttachment as its three fields back to back, in this order:
 * metadata, content bytes, then verification result, each through its own converter. read must
 * take the fields in the same order that write puts them, because the buffer holds no field
 * markers.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

import uniffi.proton_mail_common.FfiConverterTypeLocalAttachmentMetadata

public object FfiConverterTypeDecryptedAttachment: FfiConverterRustBuffer<DecryptedAttachment> {
    override fun read(buf: ByteBuffer): DecryptedAttachment {
        return DecryptedAttachment(
            FfiConverterTypeLocalAttachmentMetadata.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterTypeSignatureVerificationResult.read(buf),
        )
    }

    /**
     * The total is the sum of the three field sizes, with no extra header bytes.
     */
    override fun allocationSize(value: DecryptedAttachment): ULong {
        return (
            FfiConverterTypeLocalAttachmentMetadata.allocationSize(value.`attachmentMetadata`) +
            FfiConverterByteArray.allocationSize(value.`content`) +
            FfiConverterTypeSignatureVerificationResult.allocationSize(value.`verificationResult`)
        )
    }

    override fun write(value: DecryptedAttachment, buf: ByteBuffer) {
        FfiConverterTypeLocalAttachmentMetadata.write(value.`attachmentMetadata`, buf)
        FfiConverterByteArray.write(value.`content`, buf)
        FfiConverterTypeSignatureVerificationResult.write(value.`verificationResult`, buf)
    }
}
