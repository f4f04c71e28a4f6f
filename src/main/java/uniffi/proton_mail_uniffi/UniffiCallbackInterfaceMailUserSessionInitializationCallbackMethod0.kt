/*
 * Native-callable signature for onStage: the object handle, the stage text in a RustBuffer, an
 * out-return pointer and the call status.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Callback
import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0: Callback {
    fun callback(`uniffiHandle`: Long,`stage`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,
    )
}
