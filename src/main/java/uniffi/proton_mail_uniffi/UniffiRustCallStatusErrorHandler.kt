package uniffi.proton_mail_uniffi

// Turns the error buffer of a failed call into the function's error type.
interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Builds the exception from the serialized error payload.
     */
    fun lift(error_buf: RustBuffer.ByValue): E;
}
