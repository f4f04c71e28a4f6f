package uniffi.proton_mail_uniffi

internal object MailboxNewConversationMessagesLiveQueryClosure5: (Long) -> Unit {
    override fun invoke(future: Long) {
        // Releases the future once its pointer has been taken.
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_pointer(future)
    }
}
