/*
 * Returns its result through a RustBuffer out-parameter, which matches the shape of
 * OsKeyChain.get.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Callback

internal interface UniffiCallbackInterfaceOsKeyChainMethod1: Callback {
    fun callback(`uniffiHandle`: Long,`uniffiOutReturn`: RustBuffer,uniffiCallStatus: UniffiRustCallStatus,
    )
}
