/*
 * Callback passed to userContextFromSession whose onUpdated method takes no arguments.
 */
package uniffi.proton_mail_uniffi

public interface MailSettingsUpdated {
    
    fun `onUpdated`()
    
    companion object
}
