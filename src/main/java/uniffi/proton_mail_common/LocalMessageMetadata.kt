/*
 * Mutable message record tying its id to a conversationId and subject.
 */
package uniffi.proton_mail_common

data class LocalMessageMetadata (
    var `id`: ULong, 
    var `conversationId`: ULong, 
    var `subject`: String
) {
    companion object
}
