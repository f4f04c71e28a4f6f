package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

// Bridges Rust calls on the `MailSettingsUpdated` callback interface to Kotlin objects.
internal object uniffiCallbackInterfaceMailSettingsUpdated {
    // The JNA callbacks for each callback function
    internal object `onUpdated`: UniffiCallbackInterfaceMailSettingsUpdatedMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle was issued by this handleMap, so it resolves to the Kotlin object Rust
            // holds.
            val uniffiObject = FfiConverterTypeMailSettingsUpdated.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onUpdated`()
            }

            fun writeReturn(uniffiOut: Unit) {
            }

            // Errors thrown by the Kotlin method are written into the call status, not raised
            // across the native boundary.
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            // Rust calls this once it drops its handle, releasing the Kotlin object.
            FfiConverterTypeMailSettingsUpdated.handleMap.remove(handle)
        }
    }

    /**
     * Kept in a field so the struct and its callbacks stay reachable while native code holds them.
     */
    internal var vtable = UniffiVTableCallbackInterfaceMailSettingsUpdated.UniffiByValue(
        `onUpdated`,
        `uniffiFree`,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailsettingsupdated(vtable)
    }
}
