/*
 * Wraps a native Rust session object behind a JNA pointer and exposes its operations to Kotlin.
 * Each instance method goes through callWithPointer, which raises a call counter, clones the
 * pointer and runs one FFI call under a Rust status check, then converts the result with an
 * FfiConverter object. The counter starts at 1 for the owner. destroy or close removes that
 * reference, and whichever step brings the counter to zero, destroy or the last call in flight,
 * runs the registered cleaner, which frees the native object. New sessions come from the companion
 * create function.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.proton_api_core.ApiEnvConfig

public open class MailSession : Disposable, AutoCloseable, MailSessionInterface
{



    // Takes a native handle and registers a cleanup action that holds only the pointer, so the
    // action never keeps this object reachable.
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Creates an object without a connected Rust object. Any attempt to actually use an
     * object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // `pointer` here is the property just set to null, so the registered action finds nothing
        // to free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Counts the owner's reference plus each call in flight; for example, destroy during one call
    // takes it from 2 to 1, and the call's finally block then takes it to 0 and frees.
    private val callCounter: AtomicLong = AtomicLong(1)

    open override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached here only if no call is in flight; otherwise the last finishing call
                // does the clean.
                cleanable.clean()
            }
        }
    }

    // Close is a no-op after the first destroy because of the compareAndSet guard.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the owner reference is gone and no calls remain, so the native object is
            // freed or being freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap the count negative.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a fresh clone from the Rust side, not the stored pointer itself.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // A static nested class, so the cleanable's action holds no reference to `this`.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * A null pointer comes only from the NoPointer constructor, and then there is nothing to
         * free.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailsession(ptr, status)
                }
            }
        }
    }

    // The `!!` throws NullPointerException on a NoPointer instance before any Rust call.
    public fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailsession(pointer!!, status)
        }
    }


    // Uses the plain uniffiRustCall because this method declares no error type.
    override fun `isNetworkConnected`(): kotlin.Boolean {
            return FfiConverterBoolean.lift(
    callWithPointer {
    uniffiRustCall() { uniffiRustCallStatus ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_is_network_connected(
            it,  uniffiRustCallStatus)
    }
}
    )
    }
    
    // A null callback is lowered as the absent case of the optional converter, and Rust-side
    // errors surface as MailSessionException.
    @Throws(MailSessionException::class)override fun `newLoginFlow`(`cb`: SessionCallback?): LoginFlow {
            return FfiConverterTypeLoginFlow.lift(
    callWithPointer {
    uniffiRustCallWithError(MailSessionException) { uniffiRustCallStatus ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_new_login_flow(
            it,  
    FfiConverterOptionalTypeSessionCallback.lower(`cb`),
    uniffiRustCallStatus)
    }
}
    )
    }
    
    // The function's result is whatever the callWithPointer block returns, since no value is
    // lifted.
    override fun `setNetworkConnected`(`online`: kotlin.Boolean) =
        callWithPointer {
    uniffiRustCall() { uniffiRustCallStatus: UniffiRustCallStatus ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_set_network_connected(
            it,  
            FfiConverterBoolean.lower(`online`),uniffiRustCallStatus)
    }
    }
    
    // The returned buffer is lifted into a Kotlin list of StoredSession values.
    @Throws(MailSessionException::class)override fun `storedSessions`(): List<StoredSession> {
            return FfiConverterSequenceTypeStoredSession.lift(
    callWithPointer {
    uniffiRustCallWithError(MailSessionException) { uniffiRustCallStatus ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_stored_sessions(
            it,  uniffiRustCallStatus)
    }
}
    )
    }
    
    // The session and both optional callbacks are lowered in the declared parameter order, which
    // must match the native signature.
    @Throws(MailSessionException::class)override fun `userContextFromSession`(`session`: StoredSession, `sessionCb`: SessionCallback?, `mailSettingsCb`: MailSettingsUpdated?): MailUserSession {
            return FfiConverterTypeMailUserSession.lift(
    callWithPointer {
    uniffiRustCallWithError(MailSessionException) { uniffiRustCallStatus ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailsession_user_context_from_session(
            it,  
    FfiConverterTypeStoredSession.lower(`session`),
    FfiConverterOptionalTypeSessionCallback.lower(`sessionCb`),
    FfiConverterOptionalTypeMailSettingsUpdated.lower(`mailSettingsCb`),
    uniffiRustCallStatus)
    }
}
    )
    }
    
    
    
    companion object {
        
    /**
     * The returned handle is lifted into a new MailSession that owns it, with its call counter at
     * 1.
     */
    @Throws(MailSessionException::class)
    public fun `create`(`sessionDir`: kotlin.String, `userDir`: kotlin.String, `logDir`: kotlin.String, `logDebug`: kotlin.Boolean, `keyChain`: OsKeyChain, `apiEnvConfig`: ApiEnvConfig?, `networkCallback`: NetworkStatusChanged?): MailSession {
            return FfiConverterTypeMailSession.lift(uniffiRustCallWithError(MailSessionException) { uniffiRustCallStatus ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailsession_create(
        FfiConverterString.lower(`sessionDir`),
        FfiConverterString.lower(`userDir`),
        FfiConverterString.lower(`logDir`),
        FfiConverterBoolean.lower(`logDebug`),
        FfiConverterTypeOSKeyChain.lower(`keyChain`),
        FfiConverterOptionalTypeAPIEnvConfig.lower(`apiEnvConfig`),
        FfiConverterOptionalTypeNetworkStatusChanged.lower(`networkCallback`),uniffiRustCallStatus)
})
        }
        
    }
    

}
