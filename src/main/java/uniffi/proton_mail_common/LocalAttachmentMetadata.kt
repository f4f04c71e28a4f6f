/*
 * Attachment record with mutable id, name and mimeType fields.
 */
package uniffi.proton_mail_common

data class LocalAttachmentMetadata (
    var `id`: ULong, 
    var `name`: String, 
    var `mimeType`: String
) {
    companion object
}
