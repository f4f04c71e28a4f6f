/*
 * Converts MailSettingsUpdated using only behaviour inherited from FfiConverterCallbackInterface.
 */
package uniffi.proton_mail_uniffi

public object FfiConverterTypeMailSettingsUpdated: FfiConverterCallbackInterface<MailSettingsUpdated>()
