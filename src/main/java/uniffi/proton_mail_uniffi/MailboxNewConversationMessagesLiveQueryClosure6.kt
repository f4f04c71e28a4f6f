package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object MailboxNewConversationMessagesLiveQueryClosure6: (Pointer) -> MailboxConversationMessagesLiveQuery {
    override fun invoke(callback: Pointer): MailboxConversationMessagesLiveQuery {
        // Wraps the raw pointer in a Kotlin object that owns it.
        return FfiConverterTypeMailboxConversationMessagesLiveQuery.lift(callback)
    }
}
