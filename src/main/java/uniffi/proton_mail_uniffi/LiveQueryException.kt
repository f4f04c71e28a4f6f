package uniffi.proton_mail_uniffi

/**
 * The base type is written as kotlin.Exception because the nested Exception variant would shadow
 * that name inside this class.
 */
sealed class LiveQueryException(message: String): kotlin.Exception(message) {
        // Each variant is a nested class
        // Flat enums carries a string error message, so no special implementation is necessary.
        class DataNotFound(message: String) : LiveQueryException(message)
        
        class Exception(message: String) : LiveQueryException(message)
        

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LiveQueryException> {
        override fun lift(error_buf: RustBuffer.ByValue): LiveQueryException = FfiConverterTypeLiveQueryError.lift(error_buf)
    }
}
