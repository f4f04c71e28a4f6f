/*
 * Contract for a stored session that exposes its email and name strings.
 */
package uniffi.proton_mail_uniffi

public interface StoredSessionInterface {
    fun `email`(): String

    fun `name`(): String

    companion object
}
