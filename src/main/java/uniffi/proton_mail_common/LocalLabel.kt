/*
 * Mutable label record with a ULong id and remoteId and name strings.
 */
package uniffi.proton_mail_common

data class LocalLabel (
    var `id`: ULong, 
    var `remoteId`: String, 
    var `name`: String
) {
    companion object
}
