/*
 * Callback that receives a stage name as text while a user session initializes.
 */
package uniffi.proton_mail_uniffi

public interface MailUserSessionInitializationCallback {
    fun `onStage`(`stage`: kotlin.String)
    companion object
}
