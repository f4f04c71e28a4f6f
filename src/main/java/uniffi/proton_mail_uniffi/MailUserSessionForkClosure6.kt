package uniffi.proton_mail_uniffi

/**
 * Converts a returned buffer into a Kotlin String.
 */
internal object MailUserSessionForkClosure6: Function1<RustBuffer.ByValue, String> {
    override operator fun invoke(it: RustBuffer.ByValue): String = FfiConverterString.lift(it)
}
