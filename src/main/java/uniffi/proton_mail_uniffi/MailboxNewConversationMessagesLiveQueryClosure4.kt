package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object MailboxNewConversationMessagesLiveQueryClosure4: (Long, UniffiRustCallStatus) -> Pointer {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Pointer {
        // Takes the finished pointer result and records any error in status.
        return UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_pointer(future, status)
    }
}
