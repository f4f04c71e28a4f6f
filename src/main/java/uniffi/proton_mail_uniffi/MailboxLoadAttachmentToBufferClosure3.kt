package uniffi.proton_mail_uniffi

internal object MailboxLoadAttachmentToBufferClosure3: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        // Polls the attachment future and wakes the continuation when a buffer result is ready.
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation)
    }
}
