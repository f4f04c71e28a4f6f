/*
 * Carries network status changes from native code to a Kotlin NetworkStatusChanged object, found
 * in the converter's handle map by the handle native code passes. The single entry converts the
 * native flag and calls the Kotlin method, with any exception written into the call status.
 * uniffiFree removes the handle, and register installs the table natively.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceNetworkStatusChanged {
    internal object `onNetworkStatusChanged`: UniffiCallbackInterfaceNetworkStatusChangedMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `online`: Byte,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeNetworkStatusChanged.handleMap.get(uniffiHandle)

            fun makeCall() {
                // The flag arrives as a Byte, and FfiConverterBoolean turns it into a Boolean
                // before the Kotlin method sees it.
                uniffiObject.`onNetworkStatusChanged`(FfiConverterBoolean.lift(`online`))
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

    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            FfiConverterTypeNetworkStatusChanged.handleMap.remove(handle)
        }
    }

    // Kept in a field: native code calls through this table after register returns.
    internal var vtable = UniffiVTableCallbackInterfaceNetworkStatusChanged.UniffiByValue(
        `onNetworkStatusChanged`,
        `uniffiFree`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_networkstatuschanged(vtable)
    }
}
