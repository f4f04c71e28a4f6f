/*
 * Defines the native table of two callbacks through which Rust calls `onUpdated` on a
 * `MailSettingsUpdated` object and releases its handle, with a by-value subclass used for
 * registration.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * JNA lays the fields out in this order, so it must match the native struct or calls would go to
 * the wrong slot.
 */
@Structure.FieldOrder("onUpdated", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMailSettingsUpdated(
    @JvmField internal var `onUpdated`: UniffiCallbackInterfaceMailSettingsUpdatedMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Copies both callback references from another table, field by field.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMailSettingsUpdated) {
        `onUpdated` = other.`onUpdated`
        `uniffiFree` = other.`uniffiFree`
    }

    /**
     * UniffiLib's init_callback_vtable function declares the base class, so JNA still passes this by pointer.
     */
    class UniffiByValue(
        `onUpdated`: UniffiCallbackInterfaceMailSettingsUpdatedMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceMailSettingsUpdated(
        `onUpdated`,
        `uniffiFree`,
    ), Structure.ByValue

}
