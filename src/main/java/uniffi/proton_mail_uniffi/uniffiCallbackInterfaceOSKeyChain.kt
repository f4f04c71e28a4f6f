/*
 * Lets native code use a Kotlin OSKeyChain as its key store through three entries, store, get and
 * delete, plus a free hook. Each entry looks up the Kotlin object by handle in
 * FfiConverterTypeOSKeyChain.handleMap, converts arguments, and runs the method inside
 * uniffiTraitInterfaceCall. That call turns an exception into an unexpected-error status for
 * native code. Only get returns a value; the vtable's argument order matches the struct's field
 * order.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceOSKeyChain {
    internal object `store`: UniffiCallbackInterfaceOsKeyChainMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `key`: RustBuffer.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeOSKeyChain.handleMap.get(uniffiHandle)

            fun makeCall() {
                // The key is lifted from its RustBuffer inside makeCall, so a failure while
                // lifting is caught the same way as one thrown by store.
                uniffiObject.`store`(FfiConverterString.lift(`key`))
            }

            fun writeReturn(uniffiOut: Unit) {
            }

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    /**
     * Here the out parameter is a RustBuffer rather than a Pointer, because this entry returns a
     * value.
     */
    internal object `get`: UniffiCallbackInterfaceOsKeyChainMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeOSKeyChain.handleMap.get(uniffiHandle)

            fun makeCall(): kotlin.String? =
                uniffiObject.`get`()

            // An absent key is lowered as an empty optional string, so native code can tell no key
            // from an empty one.
            fun writeReturn(value: kotlin.String?) {
                uniffiOutReturn.setValue(FfiConverterOptionalString.lower(value))
            }

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    internal object `delete`: UniffiCallbackInterfaceOsKeyChainMethod2 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeOSKeyChain.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`delete`()
            }

            fun writeReturn(uniffiOut: Unit) {
            }

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    /**
     * Removes the handle from the map; native code must not pass it to any entry afterwards.
     */
    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            FfiConverterTypeOSKeyChain.handleMap.remove(handle)
        }
    }

    // Kept in a field: native code calls through this table after register returns.
    internal var vtable = UniffiVTableCallbackInterfaceOsKeyChain.UniffiByValue(
        `store`,
        `get`,
        `delete`,
        `uniffiFree`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_oskeychain(vtable)
    }
}
