/*
 * Error type for session calls, with three cases that each carry a message. Its companion
 * ErrorHandler is the handler that calls pass in to decode a native error buffer through
 * FfiConverterTypeMailSessionError.
 */
package uniffi.proton_mail_uniffi

sealed class MailSessionException(message: String): Exception(message) {
        class Login(message: String) : MailSessionException(message)

        class Network(message: String) : MailSessionException(message)

        class Other(message: String) : MailSessionException(message)

        companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MailSessionException> {
            override fun lift(error_buf: RustBuffer.ByValue): MailSessionException = FfiConverterTypeMailSessionError.lift(error_buf)
        }
    }
