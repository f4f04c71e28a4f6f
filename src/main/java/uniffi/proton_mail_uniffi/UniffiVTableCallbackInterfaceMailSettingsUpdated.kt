package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * JNA lays out fields in this order, so it must match the native vtable struct exactly.
 */
@Structure.FieldOrder("onUpdated", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailSettingsUpdated(
    @JvmField internal var `onUpdated`: UniffiCallbackInterfaceMailSettingsUpdatedMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailSettingsUpdated) {
        `onUpdated` = other.`onUpdated`
        `uniffiFree` = other.`uniffiFree`
    }

    /**
     * Passed by value so Rust receives a copy of the struct, not a pointer to it.
     */
    class UniffiByValue(
        `onUpdated`: UniffiCallbackInterfaceMailSettingsUpdatedMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceMailSettingsUpdated(
        `onUpdated`,
        `uniffiFree`,
    ), Structure.ByValue

}
