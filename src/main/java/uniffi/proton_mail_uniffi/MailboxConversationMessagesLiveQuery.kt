package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_mail_common.LocalMessageMetadata
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps a native handle whose lifetime is reference counted; the count starts at 1 for the owner,
 * and the native free runs once when it reaches zero.
 */
public open class MailboxConversationMessagesLiveQuery: Disposable, AutoCloseable, MailboxConversationMessagesLiveQueryInterface
{

    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will immediately throw an exception.
     */
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // Here pointer is null, so the registered clean action does nothing and any call fails on
        // the pointer!! in uniffiClonePointer.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the owner's reference; each call in flight adds one, so destroy during a
    // call defers the free until that call ends.
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaching zero here means no call is in flight; otherwise the last finishing call
                // frees the handle.
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy already released the last reference, and the handle may be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE stops the increment from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a cloned handle, not the stored one, so the native side holds its
            // own reference for the call.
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
            // A null pointer, from the fake constructor, makes cleaning a no-op.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailboxconversationmessageslivequery(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailboxconversationmessageslivequery(pointer!!, status)
        }
    }

    override fun disconnect() =
        callWithPointer {
            uniffiRustCall { _status -> UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailboxconversationmessageslivequery_disconnect(it, _status) }
        }

    @Throws(LiveQueryException::class)
    override fun value(): List<LocalMessageMetadata> =
        callWithPointer {
            // The native call may fail with a LiveQueryException, raised through the error handler
            // before lift runs; on success the returned buffer is converted to a list.
            FfiConverterSequenceTypeLocalMessageMetadata.lift(uniffiRustCallWithError(LiveQueryException.ErrorHandler) { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailboxconversationmessageslivequery_value(it,
                    _status)
            }
            )
        }

    companion object
}
