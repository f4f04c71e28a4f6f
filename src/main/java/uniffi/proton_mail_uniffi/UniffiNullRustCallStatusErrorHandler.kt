package uniffi.proton_mail_uniffi

// For calls that declare no error type: the native side never reports one.
internal object UniffiNullRustCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<RuntimeException> {
    override fun lift(error_buf: RustBuffer.ByValue): RuntimeException {
        // Freed here because nothing else reads this buffer.
        RustBuffer.free(error_buf)
        return RuntimeException("Unexpected CALL_ERROR")
    }
}
