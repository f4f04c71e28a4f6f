/*
 * Continuation callback signature: a Long data value and a Byte poll result.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Callback

internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(`data`: Long,`pollResult`: Byte,)
}
