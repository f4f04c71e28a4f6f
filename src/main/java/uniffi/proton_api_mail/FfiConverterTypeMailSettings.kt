/*
 * Serializes MailSettings as its only field, the view mode, delegating each step to the view-mode
 * converter.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeMailSettings: FfiConverterRustBuffer<MailSettings> {
    /**
     * Copies the buffer into the bindings package's type and lifts it through liftFromRustBuffer,
     * which frees it afterward.
     */
    fun lift(value: RustBuffer.ByValue) = lift(value.toBindings())

    override fun read(buf: ByteBuffer): MailSettings {
        return MailSettings(
            FfiConverterTypeMailSettingsViewMode.read(buf),
        )
    }

    override fun allocationSize(value: MailSettings) = (
            FfiConverterTypeMailSettingsViewMode.allocationSize(value.`viewMode`)
    )

    override fun write(value: MailSettings, buf: ByteBuffer) {
        FfiConverterTypeMailSettingsViewMode.write(value.`viewMode`, buf)
    }
}
