/*
 * Delegates to uniffiRustCallWithError with UniffiNullRustCallStatusErrorHandler as handler.
 */
package uniffi.proton_mail_uniffi

internal inline fun<U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}
