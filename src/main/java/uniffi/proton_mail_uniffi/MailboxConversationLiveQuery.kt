package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.proton_mail_common.LocalConversation

public open class MailboxConversationLiveQuery: Disposable, AutoCloseable, MailboxConversationLiveQueryInterface
{

    public constructor(pointer: Pointer) {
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
        // pointer here is the field just set to null, so the clean action has nothing to free and
        // only runs as a no-op.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This is public so that we can share a `Pointer` between `MailboxConversationLiveQuery` instances
     * This should not be used by normal consumer code.
     */
    public fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailboxconversationlivequery(pointer!!, status)
        }
    }
    
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable
    
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Frees now only when no call is in flight; otherwise the last finishing call
                // frees it.
                cleanable.clean()
            }
        }
    }

    // Synchronized so that close from several threads goes through destroy one at a time; destroy
    // itself only acts once.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The count starts at 1 for the owner and gains one per in-flight call; zero means
            // destroy has already released it.
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuse to increment past Long.MAX_VALUE so the counter cannot wrap to a negative
            // value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Each call works on a fresh clone of the pointer, so the Rust side sees its own
            // reference for the length of the call.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer, from the NoPointer constructor, skips the free call.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailboxconversationlivequery(ptr, status)
                }
            }
        }
    }
    
    companion object {}


    
    override fun `disconnect`()
        
    {
            // Disconnect goes through callWithPointer, so it throws IllegalStateException once the
            // object is destroyed.
            return callWithPointer {
    uniffiRustCall { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_disconnect(
        it, _status)
}
    }
    }
    

    /**
     * Returns the current value of this live query.
     */
    @Throws(LiveQueryException::class)
    override fun `value`(): List<LocalConversation> {
            // The list is lifted after callWithPointer returns, so the counter has already dropped
            // before decoding.
            return FfiConverterSequenceTypeLocalConversation.lift(
    callWithPointer {
    uniffiRustCallWithError(LiveQueryException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_value(
        it, _status)
}
    }
    )
    }
    

    
}
