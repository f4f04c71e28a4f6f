/*
 * Callback signature that takes only a handle, used as the uniffiFree vtable entry.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Callback

internal interface UniffiCallbackInterfaceFree : Callback {
    fun callback(`handle`: Long,)
}
