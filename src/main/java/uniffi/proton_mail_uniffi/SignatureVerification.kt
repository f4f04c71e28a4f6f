/*
 * Outcome of a signature check, with two cases: the message is not signed, or the signature is
 * verified.
 */
package uniffi.proton_mail_uniffi

enum class SignatureVerification {
    NOT_SIGNED,
    VERIFIED;

    companion object
}
