/*
 * Callback reporting, as a Boolean, whether the network is now online.
 */
package uniffi.proton_mail_uniffi

public interface NetworkStatusChanged {
    fun `onNetworkStatusChanged`(`online`: kotlin.Boolean)
    companion object
}
