/*
 * Connects native code to a Kotlin MailUserSessionInitializationCallback: each native call carries
 * a handle, which is looked up in the converter's handle map to find the Kotlin object. onStage
 * lifts the stage string and forwards it. uniffiTraitInterfaceCall turns any exception into an
 * error status. uniffiFree drops the handle, and register must run before native code can call
 * through the table.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceMailUserSessionInitializationCallback {
    internal object `onStage`: UniffiCallbackInterfaceMailUserSessionInitializationCallbackMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `stage`: RustBuffer.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeMailUserSessionInitializationCallback.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onStage`(FfiConverterString.lift(`stage`))
            }

            // Nothing is written back, since onStage returns Unit.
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
            FfiConverterTypeMailUserSessionInitializationCallback.handleMap.remove(handle)
        }
    }

    // Kept in a field: native code calls through this table after register returns.
    internal var vtable = UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback.UniffiByValue(
        `onStage`,
        `uniffiFree`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailusersessioninitializationcallback(vtable)
    }
}
