/*
 * Routes four native session events to a Kotlin SessionCallback: session refresh, session
 * deletion, a failed refresh, and an error carrying a message. Every entry follows the same steps:
 * look up the Kotlin object by handle in FfiConverterTypeSessionCallback.handleMap, call the
 * matching method through uniffiTraitInterfaceCall, and write nothing back. A thrown exception
 * becomes an unexpected-error status with the exception's text. uniffiFree ends the handle's life
 * in the map, and register gives native code the table.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSessionCallback {
    internal object `onSessionRefresh`: UniffiCallbackInterfaceSessionCallbackMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle was issued when the Kotlin object was lowered for native code; the lookup
            // turns it back into that object.
            val uniffiObject = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onSessionRefresh`()
            }

            // Every entry in this object returns Unit, so no write-back is needed.
            fun writeReturn(uniffiOut: Unit) {
            }

            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                ::makeCall,
                ::writeReturn,
            )
        }
    }

    internal object `onSessionDeleted`: UniffiCallbackInterfaceSessionCallbackMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onSessionDeleted`()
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
     * Like the two entries above, this one has no arguments besides the handle and the status.
     */
    internal object `onRefreshFailed`: UniffiCallbackInterfaceSessionCallbackMethod2 {
        override fun callback(
            `uniffiHandle`: Long,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)

            fun makeCall() {
                uniffiObject.`onRefreshFailed`()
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

    internal object `onError`: UniffiCallbackInterfaceSessionCallbackMethod3 {
        override fun callback(
            `uniffiHandle`: Long,
            `message`: RustBuffer.ByValue,
            `uniffiOutReturn`: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObject = FfiConverterTypeSessionCallback.handleMap.get(uniffiHandle)

            fun makeCall() {
                // The message arrives as a RustBuffer and is lifted to a String inside makeCall,
                // so a decoding failure is reported through the status like any other exception.
                uniffiObject.`onError`(FfiConverterString.lift(`message`))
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
     * After this runs the object is no longer held for native code; a later call with the same
     * handle has no object to reach.
     */
    internal object `uniffiFree`: UniffiCallbackInterfaceFree {
        override fun callback(`handle`: Long) {
            FfiConverterTypeSessionCallback.handleMap.remove(handle)
        }
    }

    // Kept in a field: native code calls through this table after register returns.
    internal var vtable = UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue(
        `onSessionRefresh`,
        `onSessionDeleted`,
        `onRefreshFailed`,
        `onError`,
        `uniffiFree`,
    )

    /**
     * Until this runs, native code has no way to call any of the entries above.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_vtable_sessioncallback(vtable)
    }
}
