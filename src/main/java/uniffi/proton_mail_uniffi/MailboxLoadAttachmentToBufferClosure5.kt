package uniffi.proton_mail_uniffi

internal object MailboxLoadAttachmentToBufferClosure5: (Long) -> Unit {
    override fun invoke(future: Long) {
        // Releases the future once its result has been taken.
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future)
    }
}
