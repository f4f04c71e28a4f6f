/*
 * Describes, as a JNA structure, the table of two native function pointers through which native
 * code reaches a Kotlin network status callback and releases its handle; the UniffiByValue form is
 * the one handed to native code, so JNA copies the whole struct into the call.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * Native code reads the fields by position, so this order must match the native struct.
 */
@Structure.FieldOrder("onNetworkStatusChanged", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceNetworkStatusChanged(
    @JvmField internal var `onNetworkStatusChanged`: UniffiCallbackInterfaceNetworkStatusChangedMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceNetworkStatusChanged) {
        `onNetworkStatusChanged` = other.`onNetworkStatusChanged`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `onNetworkStatusChanged`: UniffiCallbackInterfaceNetworkStatusChangedMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceNetworkStatusChanged(
        `onNetworkStatusChanged`,
        `uniffiFree`,
    ), Structure.ByValue
}
