/*
 * Callback carrying a single no-argument notification of a background mailbox result.
 */
package uniffi.proton_mail_uniffi

public interface MailboxBackgroundResult {
    fun `onBackgroundResult`()
    companion object
}
