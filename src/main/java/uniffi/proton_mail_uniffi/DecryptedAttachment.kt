/*
 * Holds an attachment's metadata, its decrypted bytes and a signature verification result; destroy
 * passes all three fields to Disposable.destroy in declaration order.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_mail_common.LocalAttachmentMetadata

data class DecryptedAttachment (
    var `attachmentMetadata`: LocalAttachmentMetadata, 
    var `content`: ByteArray, 
    var `verificationResult`: SignatureVerificationResult
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            `attachmentMetadata`,
            `content`,
            `verificationResult`,
        )
    }
    
    companion object
}
