/*
 * Relays live query update notices from native code to a Kotlin MailboxLiveQueryUpdatedCallback.
 * The handle passed with each call selects the object from the converter's handle map. onUpdated
 * carries no data, so the Kotlin side must read the query's new value itself. uniffiFree drops the
 * handle once native code is done with it.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback {
    internal object `onUpdated`: UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallbackMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeMailboxLiveQueryUpdatedCallback.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onUpdated`()
            }

            fun writeReturn(uniffiOut: Unit) {
            }

            // Failures in onUpdated are reported through uniffiCallStatus, not thrown back into
            // native code.
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            FfiConverterTypeMailboxLiveQueryUpdatedCallback.handleMap.remove(handle)
        }
    }

    // Kept in a field: native code calls through this table after register returns.
    internal var vtable = UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback.UniffiByValue(
        `onUpdated`,
        `uniffiFree`,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxlivequeryupdatedcallback(vtable)
    }
}
