/*
 * Native vtable for MailboxLiveQueryUpdatedCallback, holding onUpdated and then uniffiFree in the
 * order FieldOrder fixes. uniffiSetValue copies both slots from another instance, and
 * UniffiByValue passes the same two-entry layout by value. Either slot may be null when left
 * unset.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("onUpdated", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback(
    @JvmField internal var `onUpdated`: UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback) {
        `onUpdated` = other.`onUpdated`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `onUpdated`: UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback(
        `onUpdated`,
        `uniffiFree`,
    ), Structure.ByValue
}
