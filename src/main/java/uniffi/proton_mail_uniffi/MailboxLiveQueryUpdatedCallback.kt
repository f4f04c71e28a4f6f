/*
 * Single no-argument notification that a mailbox live query has updated.
 */
package uniffi.proton_mail_uniffi

public interface MailboxLiveQueryUpdatedCallback {
    fun `onUpdated`()
    companion object
}
