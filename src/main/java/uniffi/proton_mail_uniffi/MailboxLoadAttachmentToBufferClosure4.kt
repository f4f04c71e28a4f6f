package uniffi.proton_mail_uniffi

internal object MailboxLoadAttachmentToBufferClosure4: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        // Takes the finished buffer result and records any error in status.
        return UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, status)
    }
}
