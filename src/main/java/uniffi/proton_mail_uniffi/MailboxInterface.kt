package uniffi.proton_mail_uniffi

import uniffi.proton_api_mail.MailSettingsViewMode

/**
 *
 * A mailbox bound to a single label, with conversation actions and live queries.
 *
 */
public interface MailboxInterface {
    
    /**
     * Conversation ids are ULong local ids, not remote ids.
     */
    fun `deleteConversations`(`ids`: List<ULong>)
    
    fun `labelConversations`(`labelId`: ULong, `ids`: List<ULong>)
    
    fun `labelId`(): ULong
    
    /**
     * Load and decrypt an attachment.
     */
    suspend fun `loadAttachmentToBuffer`(`localAttachmentId`: ULong): DecryptedAttachment
    
    fun `markConversationsRead`(`ids`: List<ULong>)
    
    fun `markConversationsUnread`(`ids`: List<ULong>)
    
    fun `moveConversations`(`labelId`: ULong, `ids`: List<ULong>)
    
    /**
     * Unlike moveConversations, the target label is given by its remote string id rather than a
     * local ULong id.
     */
    fun `moveConversationsWithRemoteId`(`labelId`: kotlin.String, `ids`: List<ULong>)
    
    /**
     * Retrieve a live query for conversations.
     */
    fun `newConversationLiveQuery`(`limit`: kotlin.Long, `cb`: MailboxLiveQueryUpdatedCallback): MailboxConversationLiveQuery
    
    /**
     * Create a live query for the messages of a conversation.
     */
    suspend fun `newConversationMessagesLiveQuery`(`id`: ULong, `cb`: MailboxLiveQueryUpdatedCallback): MailboxConversationMessagesLiveQuery
    
    /**
     * Retrieve a live query for messages.
     */
    fun `newMessageLiveQuery`(`limit`: kotlin.Long, `cb`: MailboxLiveQueryUpdatedCallback): MailboxMessageLiveQuery
    
    fun `starConversations`(`ids`: List<ULong>)
    
    fun `unlabelConversations`(`labelId`: ULong, `ids`: List<ULong>)
    
    fun `unstarConversations`(`ids`: List<ULong>)
    
    fun `viewMode`(): MailSettingsViewMode
    
    companion object
}
