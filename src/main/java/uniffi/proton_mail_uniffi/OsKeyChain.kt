/*
 * Key storage hooks: store a string key, get it or null, and delete it.
 */
package uniffi.proton_mail_uniffi

public interface OsKeyChain {
    fun `store`(`key`: kotlin.String)
    fun `get`(): kotlin.String?
    fun `delete`()
    companion object
}
