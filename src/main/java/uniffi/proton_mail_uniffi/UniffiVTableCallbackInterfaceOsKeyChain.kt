/*
 * Lays out, as a JNA structure, the native table of function pointers for the key chain callbacks
 * (store, get and delete) followed by the free hook that releases a handle. The object that fills
 * it passes a UniffiByValue instance to the native init function.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * This order, the constructor order and the UniffiByValue argument order must stay the same, or a
 * slot would point at the wrong callback.
 */
@Structure.FieldOrder("store", "get", "delete", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceOsKeyChain(
    @JvmField internal var `store`: UniffiCallbackInterfaceOsKeyChainMethod0? = null,
    @JvmField internal var `get`: UniffiCallbackInterfaceOsKeyChainMethod1? = null,
    @JvmField internal var `delete`: UniffiCallbackInterfaceOsKeyChainMethod2? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Replaces all four pointers from another table; nothing is merged.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceOsKeyChain) {
        `store` = other.`store`
        `get` = other.`get`
        `delete` = other.`delete`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `store`: UniffiCallbackInterfaceOsKeyChainMethod0? = null,
        `get`: UniffiCallbackInterfaceOsKeyChainMethod1? = null,
        `delete`: UniffiCallbackInterfaceOsKeyChainMethod2? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceOsKeyChain(
        `store`,
        `get`,
        `delete`,
        `uniffiFree`,
    ), Structure.ByValue
}
