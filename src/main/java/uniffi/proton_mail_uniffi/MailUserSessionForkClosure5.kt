package uniffi.proton_mail_uniffi

/**
 * Frees the native future; it must not be polled or completed afterwards.
 */
internal object MailUserSessionForkClosure5: Function1<Long, Unit> {
    override operator fun invoke(future: Long) =
        UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future)
}
