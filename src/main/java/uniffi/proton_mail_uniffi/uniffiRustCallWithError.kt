package uniffi.proton_mail_uniffi

// Makes the call with a fresh status, then raises the error that the status reports.
internal inline fun <U, E: kotlin.Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    // A fresh status for each call, which the callback fills in.
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    when (status.code) {
        // The return value is used only on success.
        UNIFFI_CALL_SUCCESS -> return returnValue
        // Expected error: the handler turns the buffer into the declared exception type E.
        UNIFFI_CALL_ERROR -> throw errorHandler.lift(status.error_buf)
        UNIFFI_CALL_UNEXPECTED_ERROR -> {
            // The error buffer holds a message, or nothing when the native side could not write one.
            if (status.error_buf.len > 0) {
                throw RuntimeException(FfiConverterString.lift(status.error_buf))
            } else {
                throw RuntimeException("Rust panic")
            }
        }
        else -> throw RuntimeException("Unknown rust call status: ${status.code}")
    }
}
