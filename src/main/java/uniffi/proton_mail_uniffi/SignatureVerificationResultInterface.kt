/*
 * Read-only contract for a signature check: the outcome plus optional error text, key id and
 * creation time.
 */
package uniffi.proton_mail_uniffi

public interface SignatureVerificationResultInterface {
    fun `errorInfo`(): String?

    fun `signatureCreationTime`(): ULong?

    fun `signatureKeyId`(): String?

    fun `verificationResult`(): SignatureVerification

    companion object
}
