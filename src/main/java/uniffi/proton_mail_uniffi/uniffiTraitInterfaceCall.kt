package uniffi.proton_mail_uniffi

// Runs a callback method for the native side; an exception becomes an unexpected-error status.
internal inline fun<T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatus,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    // Only kotlin.Exception is caught. Errors such as OutOfMemoryError propagate.
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // On success the status is left untouched. Only failure writes the code and message.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.error_buf = FfiConverterString.lower(e.toString())
    }
}
