/*
 * Two cases, Network and Other, carry only a message; the companion ErrorHandler turns a native
 * error buffer into one through FfiConverterTypeEventLoopError.
 */
package uniffi.proton_mail_uniffi

sealed class EventLoopException(message: String): Exception(message) {
        class Network(message: String) : EventLoopException(message)

        class Other(message: String) : EventLoopException(message)

        companion object ErrorHandler : UniffiRustCallStatusErrorHandler<EventLoopException> {
            override fun lift(error_buf: RustBuffer.ByValue): EventLoopException = FfiConverterTypeEventLoopError.lift(error_buf)
        }
    }
