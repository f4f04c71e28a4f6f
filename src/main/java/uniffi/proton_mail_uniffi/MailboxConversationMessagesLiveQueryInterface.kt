/*
 * Contract for a live query to disconnect and read message metadata lists.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_mail_common.LocalMessageMetadata

public interface MailboxConversationMessagesLiveQueryInterface {
    
    fun disconnect()
    
    fun value(): List<LocalMessageMetadata>
    
    companion object
}
