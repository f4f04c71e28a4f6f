/*
 * Signature for onUpdated: the object handle, an out-return pointer and the call status, with no
 * payload.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Callback
import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0: Callback {
    fun callback(`uniffiHandle`: Long,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,
    )
}
