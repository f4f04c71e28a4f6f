package uniffi.proton_mail_uniffi

internal object MailboxNewConversationMessagesLiveQueryClosure3: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        // Polls the live query future and wakes the continuation when a pointer result is ready.
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_pointer(future, callback, continuation)
    }
}
