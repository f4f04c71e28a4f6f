/*
 * Signature for onNetworkStatusChanged; the online flag arrives as a Byte rather than a Boolean.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Callback
import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceNetworkStatusChangedMethod0: Callback {
    fun callback(`uniffiHandle`: Long,`online`: Byte,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,
    )
}
