/*
 * Contract for a conversation live query: the current LocalConversation list, or disconnect.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_mail_common.LocalConversation

public interface MailboxConversationLiveQueryInterface {
    fun `disconnect`()

    fun `value`(): List<LocalConversation>

    companion object
}
