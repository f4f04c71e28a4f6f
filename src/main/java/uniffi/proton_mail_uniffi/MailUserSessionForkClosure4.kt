package uniffi.proton_mail_uniffi

/**
 * Fetches the buffer result of a finished future; errors are reported through the status argument.
 */
internal object MailUserSessionForkClosure4: Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override operator fun invoke(future: Long, continuation: UniffiRustCallStatus): RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, continuation)
}
