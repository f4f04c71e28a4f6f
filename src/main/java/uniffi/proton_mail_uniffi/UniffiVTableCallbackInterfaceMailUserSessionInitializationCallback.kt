/*
 * Lays out the function-pointer table for MailUserSessionInitializationCallback in the order
 * onStage then uniffiFree, as fixed by FieldOrder. uniffiSetValue copies both entries from another
 * table, and UniffiByValue has the same layout but is passed by value. Entries left unset default
 * to null.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("onStage", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback(
    @JvmField internal var `onStage`: UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback) {
        `onStage` = other.`onStage`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `onStage`: UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback(
        `onStage`,
        `uniffiFree`,
    ), Structure.ByValue
}
