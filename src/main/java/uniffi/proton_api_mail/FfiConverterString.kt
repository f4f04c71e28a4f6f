/*
 * Lowers through the bindings' string converter, rewrapping the buffer as this package's type.
 */
package uniffi.proton_api_mail

public object FfiConverterString {
    fun lower(value: String): RustBuffer.ByValue =
        RustBuffer.of(uniffi.proton_mail_uniffi.FfiConverterString.lower(value))
}
