/*
 * Session event callbacks: refresh, deletion, refresh failure, and errors that carry a message.
 */
package uniffi.proton_mail_uniffi

public interface SessionCallback {
    fun `onSessionRefresh`()
    fun `onSessionDeleted`()
    fun `onRefreshFailed`()
    fun `onError`(`message`: kotlin.String)
    companion object
}
