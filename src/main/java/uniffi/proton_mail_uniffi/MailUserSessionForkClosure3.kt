package uniffi.proton_mail_uniffi

/**
 * Polls a native future whose result is a buffer, passing the continuation value through
 * unchanged.
 */
internal object MailUserSessionForkClosure3: Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) =
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
