/*
 * Declares the login-flow operations: two status checks, suspending login and TOTP submission, and
 * conversion to a MailUserSession.
 */
package uniffi.proton_mail_uniffi

public interface LoginFlowInterface {
    fun `isAwaiting2fa`(): Boolean

    fun `isLoggedIn`(): Boolean

    suspend fun `login`(`email`: String, `password`: String)

    suspend fun `submitTotp`(`code`: String)

    fun `toUserContext`(`mailSettingsCb`: MailSettingsUpdated?): MailUserSession

    companion object
}
