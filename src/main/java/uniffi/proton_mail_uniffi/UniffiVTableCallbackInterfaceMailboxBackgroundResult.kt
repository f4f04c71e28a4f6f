/*
 * Function table for MailboxBackgroundResult, with onBackgroundResult first and uniffiFree second,
 * in the native layout fixed by FieldOrder. uniffiSetValue overwrites both slots from another
 * table, and UniffiByValue is the by-value form of the same structure. Both entries are null until
 * they are assigned.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("onBackgroundResult", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailboxBackgroundResult(
    @JvmField internal var `onBackgroundResult`: UniffiCallbackInterfaceMailboxBackgroundResultMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailboxBackgroundResult) {
        `onBackgroundResult` = other.`onBackgroundResult`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `onBackgroundResult`: UniffiCallbackInterfaceMailboxBackgroundResultMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceMailboxBackgroundResult(
        `onBackgroundResult`,
        `uniffiFree`,
    ), Structure.ByValue
}
