/*
 * Declaration order fixes the wire tags: CONVERSATIONS 1, MESSAGES 2.
 */
package uniffi.proton_api_mail

enum class MailSettingsViewMode {
    
    CONVERSATIONS,
    MESSAGES;
    companion object
}
