/*
 * Holds a single mutable view mode chosen from MailSettingsViewMode.
 */
package uniffi.proton_api_mail

data class MailSettings (
    var `viewMode`: MailSettingsViewMode
) {
    companion object
}
