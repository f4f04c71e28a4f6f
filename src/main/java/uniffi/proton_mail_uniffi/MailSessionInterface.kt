/*
 * Declares the session operations that MailSession implements, so callers can depend on this
 * contract rather than the native-backed class.
 */
package uniffi.proton_mail_uniffi

@Suppress("RedundantVisibilityModifier")
public interface MailSessionInterface {
    
    fun `isNetworkConnected`(): kotlin.Boolean
    
    fun `newLoginFlow`(`cb`: SessionCallback?): LoginFlow
    
    fun `setNetworkConnected`(`online`: kotlin.Boolean)
    
    fun `storedSessions`(): List<StoredSession>
    
    fun `userContextFromSession`(`session`: StoredSession, `sessionCb`: SessionCallback?, `mailSettingsCb`: MailSettingsUpdated?): MailUserSession
    
    
    companion object
    
}
