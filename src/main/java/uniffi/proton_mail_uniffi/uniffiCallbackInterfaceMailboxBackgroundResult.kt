/*
 * Lets native code report a background mailbox result to a Kotlin MailboxBackgroundResult kept in
 * the converter's handle map, picked by the handle that comes with each call. The single method
 * takes no arguments and returns nothing. uniffiFree drops the map's entry for a handle, and
 * register hands the table to native code.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceMailboxBackgroundResult {
    internal object `onBackgroundResult`: UniffiCallbackInterfaceMailboxBackgroundResultMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeMailboxBackgroundResult.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onBackgroundResult`()
            }

            fun writeReturn(uniffiOut: Unit) {
            }

            // An exception from the Kotlin method becomes an unexpected-error status instead of
            // crossing into native code.
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            FfiConverterTypeMailboxBackgroundResult.handleMap.remove(handle)
        }
    }

    // Kept in a field: native code calls through this table after register returns.
    internal var vtable = UniffiVTableCallbackInterfaceMailboxBackgroundResult.UniffiByValue(
        `onBackgroundResult`,
        `uniffiFree`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxbackgroundresult(vtable)
    }
}
