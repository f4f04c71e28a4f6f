/*
 * Mutable conversation row: id, subject, and unread and starred flags.
 */
package uniffi.proton_mail_common

data class LocalConversation (
    var `id`: ULong, 
    var `subject`: String, 
    var `unread`: Boolean, 
    var `starred`: Boolean
) {
    companion object
}
