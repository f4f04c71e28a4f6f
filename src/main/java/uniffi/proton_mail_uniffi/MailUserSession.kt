/*
 * Wraps a native mail user session, held as a JNA Pointer, and forwards each call to a matching
 * native function. A reference count in callCounter keeps the native object alive: each call
 * raises it while it runs, destroy drops the object's own share, and whoever brings it to zero
 * runs the cleaner, which frees the native side. Synchronous methods lift the returned value
 * through a converter and report failures through an error handler. Suspend methods get a future
 * handle and pass uniffiRustCallAsync the poll, complete and free functions of the matching result
 * kind, plus a lift and an error handler. After destroy or close, every further call throws.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.proton_api_mail.FfiConverterTypeMailSettings
import uniffi.proton_api_mail.MailSettings
import uniffi.proton_mail_common.LocalLabel

/**
 * Kotlin-side handle for one native session; it can be released explicitly through destroy or
 * close, or by the cleaner once the object becomes unreachable.
 */
open class MailUserSession: Disposable, AutoCloseable, MailUserSessionInterface
{

    // The cleanup action receives only the pointer, not this, so registering it does not keep the
    // wrapper reachable.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With a null pointer, the registered UniffiCleanAction finds nothing to free, so cleaning
        // such an object does nothing.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, and each running call adds one. For example, a
    // fresh object is at 1 and goes to 2 during a call; destroy during that call brings it to 1,
    // and the call's finally brings it to 0 and frees the native object.
    private val callCounter = AtomicLong(1)

    // When calls are still running, the count stays above zero here, and the free happens in the
    // finally of the last call to finish.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Lets Kotlin's use block or Java try-with-resources release the session through destroy.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // The block receives a fresh handle from uniffiClonePointer, not the stored pointer itself.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has already run and the last reference is gone, so the native
            // object may be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment below from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaching zero here means destroy ran while this call was in flight, so this call
                // performs the deferred free.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Runs once per registration, whether through clean() or when the wrapper is collected.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailusersession(ptr, status)
                }
            }
        }
    }

    // For an object built with NoPointer, the pointer!! here throws before any native call.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailusersession(pointer!!, status)
        }
    }

    
    // Blocks until the native call returns; the returned buffer is lifted into a list of
    // LocalLabel, and a failure status is turned into MailSessionException by its ErrorHandler.
    @Throws(MailSessionException::class)override fun `applicableLabels`(): List<LocalLabel> =
        FfiConverterSequenceTypeLocalLabel.lift(
    callWithPointer {
            uniffiRustCallWithError(MailSessionException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_applicable_labels(
        it, _status)
}
    }
        )
    
            

    
    // The counter only covers the native call that creates the future: callWithPointer decrements
    // as soon as the handle is returned, before the future is polled to completion.
    @Throws(MailSessionException::class)override suspend fun `executePendingAction`() {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_action(
        it,
        
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            
            // lift function
            { Unit },
            
            // Error FFI converter
            MailSessionException.ErrorHandler,
        )
    }
    
        
        // Follows the same void-future pattern as executePendingAction, calling a separate native
        // function.
        @Throws(MailSessionException::class)override suspend fun `executePendingActions`() {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_actions(
        it,
        
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            
            // lift function
            { Unit },
            
            // Error FFI converter
            MailSessionException.ErrorHandler,
        )
    }
    
        
        // Uses the rust_buffer future functions, so the completed buffer is lifted into a String.
        @Throws(MailSessionException::class)override suspend fun `fork`(): String {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_fork(
        it,
        
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future) },
            
            // lift function
            { FfiConverterString.lift(it) },
            
            // Error FFI converter
            MailSessionException.ErrorHandler,
        )
    }
    
        
        // The nullable parameters go through optional converters, so null is a valid value for
        // bimiSelector, size, mode and format; the result buffer is lifted into raw bytes.
        @Throws(MailSessionException::class)override suspend fun `imageForSender`(`address`: String
        , `bimiSelector`: String?
        , `displaySenderImage`: Boolean
        , `size`: UInt?
        , `mode`: String?
        , `format`: String?): ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_sender(
        it,
        FfiConverterString.lower(`address`),FfiConverterOptionalString.lower(`bimiSelector`),FfiConverterBoolean.lower(`displaySenderImage`),FfiConverterOptionalUInt.lower(`size`),FfiConverterOptionalString.lower(`mode`),FfiConverterOptionalString.lower(`format`),
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future) },
            
            // lift function
            { FfiConverterByteArray.lift(it) },
            
            // Error FFI converter
            MailSessionException.ErrorHandler,
        )
    }
    
        
        // The callback is lowered into a native handle before the future starts, so the native
        // side holds it for the duration of initialization.
        @Throws(MailSessionException::class)override suspend fun `initialize`(`cb`: MailUserSessionInitializationCallback) {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_initialize(
        it,
        FfiConverterTypeMailUserSessionInitializationCallback.lower(`cb`),
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            
            // lift function
            { Unit },
            
            // Error FFI converter
            MailSessionException.ErrorHandler,
        )
    }
    
        
        // A void future with MailSessionException errors, like the pending-action methods.
        @Throws(MailSessionException::class)override suspend fun `logout`() {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_logout(
        it,
        
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            
            // lift function
            { Unit },
            
            // Error FFI converter
            MailSessionException.ErrorHandler,
        )
    }
    
        
    
    // Unlike the label-list methods, failures here go through LiveQueryException.ErrorHandler, and
    // the result is lifted into MailSettings.
    @Throws(LiveQueryException::class)override fun `mailSettings`(): MailSettings =
        FfiConverterTypeMailSettings.lift(
    callWithPointer {
            uniffiRustCallWithError(LiveQueryException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_mail_settings(
        it, _status)
}
    }
        )
    
            

    
    // Same path as applicableLabels, but through the native movable_folders function.
    @Throws(MailSessionException::class)override fun `movableFolders`(): List<LocalLabel> =
        FfiConverterSequenceTypeLocalLabel.lift(
    callWithPointer {
            uniffiRustCallWithError(MailSessionException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_movable_folders(
        it, _status)
}
    }
        )
    
            

    
    // Uses uniffiRustCall with no error handler and declares no checked exception; the returned
    // native object is wrapped as a MailLabelsLiveQuery that receives the lowered callback's
    // updates.
    override fun `newFolderLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery =
        FfiConverterTypeMailLabelsLiveQuery.lift(
    callWithPointer {
            uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_new_folder_labels_observed_query(
        it, FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),_status)
}
    }
        )
            

    
    // Same shape as newFolderLabelsObservedQuery, but through the native label-labels query
    // function.
    override fun `newLabelLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery =
        FfiConverterTypeMailLabelsLiveQuery.lift(
    callWithPointer {
            uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_new_label_labels_observed_query(
        it, FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),_status)
}
    }
        )
            

    
    // Same shape again, through the native system-labels query function.
    override fun `newSystemLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery =
        FfiConverterTypeMailLabelsLiveQuery.lift(
    callWithPointer {
            uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_new_system_labels_observed_query(
        it, FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),_status)
}
    }
        )
            

    
    // The only async method whose failures are converted by EventLoopException.ErrorHandler
    // instead of MailSessionException.
    @Throws(EventLoopException::class)override suspend fun `pollEvents`() {
        return uniffiRustCallAsync(
            callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusersession_poll_events(
        it,
        
    )
},
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            
            // lift function
            { Unit },
            
            // Error FFI converter
            EventLoopException.ErrorHandler,
        )
    }
    
        
    

    
    // Declares no members.
    companion object
    
}
