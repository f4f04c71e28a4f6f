/*
 * Mailbox wraps a native mailbox handle and frees it only after its owner is done with it and
 * every call in progress has finished. Each instance method runs through callWithPointer, which
 * raises callCounter and hands a cloned handle to a UniffiLib function. Arguments are lowered by
 * FfiConverter objects, and the raw result is lifted back into a Kotlin type. Synchronous methods
 * use uniffiRustCall or uniffiRustCallWithError, while suspend methods and the companion factories
 * pass a native future to uniffiRustCallAsync with poll, complete and free functions. The counter
 * starts at 1 for the owner, and destroy or close gives up that share.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.proton_api_mail.FfiConverterString
import uniffi.proton_api_mail.FfiConverterTypeMailSettingsViewMode
import uniffi.proton_api_mail.MailSettingsViewMode

/**
 * close delegates to destroy, so a Kotlin use block releases the owner's share when it ends.
 */
public open class Mailbox: Disposable, AutoCloseable, MailboxInterface {

    /**
     * The clean action is built from the pointer argument after the field is set, so it frees
     * exactly the handle this instance holds.
     */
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
        // The next line reads this null field, so the registered clean action does nothing when
        // run. Any method call fails at the pointer!! in uniffiClonePointer with a
        // NullPointerException.
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Never reassigned after construction, and null only for instances built from NoPointer.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Makes sure the owner's share of callCounter is dropped once, even if destroy is called
     * repeatedly or from several threads.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds one count for the owner plus one per call in progress, and 0 is final. Example: a
     * fresh object is at 1 and goes to 2 during a call. A destroy during that call takes it to 1,
     * and the call's finally takes it to 0 and frees the handle.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * If a call is in progress, the count stays above zero here, and the free happens in that
     * call's finally instead.
     */
    open override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * destroy is lock-free through compare-and-set, so this lock only serializes close calls with
     * one another.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * The block receives the handle returned by the native clone function, not the stored field.
     * The count held across the block keeps the original from being freed in the meantime.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the handle was already freed, and incrementing from there would let a
            // call use it.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment from wrapping around to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The clone runs inside the try, so if it throws, the finally still gives back the
            // count taken above.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This count reaches zero here only when destroy ran while this call was in
                // progress.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * A null pointer, as on a NoPointer instance, makes this a no-op.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailbox(ptr, status)
                }
            }
        }
    }

    /**
     * Every callWithPointer call goes through this function, so a handle from NoPointer fails here
     * before any method function runs.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailbox(pointer!!, status)
        }
    }

    /**
     * ids is lowered as one sequence of unsigned ids. A native error is raised as
     * MailboxException, and success returns Unit.
     */
    @Throws(MailboxException::class)
    override fun `deleteConversations`(`ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_delete_conversations(it, FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * labelId is the numeric local id and is applied to every id in ids.
     */
    @Throws(MailboxException::class)
    override fun `labelConversations`(`labelId`: ULong, `ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_label_conversations(it, FfiConverterULong.lower(`labelId`),FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    /**
     * No error type is given, so only uniffiRustCall's own failures can surface. The lift runs
     * after callWithPointer has already released its count.
     */
    override fun `labelId`(): ULong =
        FfiConverterULong.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_label_id(it,
        _status)
}
    }
    )

    

    /**
     * callWithPointer covers only creating the native future, so the count is given back before
     * the future completes. The completed buffer is lifted into DecryptedAttachment, and errors go
     * through MailboxException.ErrorHandler.
     */
    @Throws(MailboxException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
suspend override fun `loadAttachmentToBuffer`(`localAttachmentId`: ULong): DecryptedAttachment {
    return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_load_attachment_to_buffer(
        it,
        FfiConverterULong.lower(`localAttachmentId`),
    )
},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeDecryptedAttachment.lift(it) },
        // Error FFI converter
        MailboxException.ErrorHandler,
    )
}

    
    /**
     * Takes the same shape as deleteConversations: a list of ids and no return value.
     */
    @Throws(MailboxException::class)
    override fun `markConversationsRead`(`ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_mark_conversations_read(it, FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * The counterpart of markConversationsRead, with the same arguments and error handling.
     */
    @Throws(MailboxException::class)
    override fun `markConversationsUnread`(`ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_mark_conversations_unread(it, FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * The target label is the numeric local id, unlike moveConversationsWithRemoteId.
     */
    @Throws(MailboxException::class)
    override fun `moveConversations`(`labelId`: ULong, `ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_move_conversations(it, FfiConverterULong.lower(`labelId`),FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * The target label is a String lowered by FfiConverterString and passed to a separate native
     * function.
     */
    @Throws(MailboxException::class)
    override fun `moveConversationsWithRemoteId`(`labelId`: String, `ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_move_conversations_with_remote_id(it, FfiConverterString.lower(`labelId`),FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * limit is a signed Long lowered as is, and cb is lowered by its own converter. The returned
     * native pointer is lifted into a MailboxConversationLiveQuery.
     */
    @Throws(MailboxException::class)
    override fun `newConversationLiveQuery`(`limit`: Long, `cb`: MailboxLiveQueryUpdatedCallback): MailboxConversationLiveQuery =
        FfiConverterTypeMailboxConversationLiveQuery.lift(
    callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_live_query(it, FfiConverterLong.lower(`limit`),FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),
        _status)
}
    }
    )

    

    /**
     * This suspend version uses the pointer-returning future functions, and its result is lifted
     * into MailboxConversationMessagesLiveQuery once the future completes.
     */
    @Throws(MailboxException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
suspend override fun `newConversationMessagesLiveQuery`(`id`: ULong, `cb`: MailboxLiveQueryUpdatedCallback): MailboxConversationMessagesLiveQuery {
    return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_messages_live_query(
        it,
        FfiConverterULong.lower(`id`),FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),
    )
},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_pointer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_pointer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_pointer(future) },
        // lift function
        { FfiConverterTypeMailboxConversationMessagesLiveQuery.lift(it) },
        // Error FFI converter
        MailboxException.ErrorHandler,
    )
}

    
    /**
     * The message-level counterpart of newConversationLiveQuery. It is synchronous and is lifted
     * into MailboxMessageLiveQuery.
     */
    @Throws(MailboxException::class)
    override fun `newMessageLiveQuery`(`limit`: Long, `cb`: MailboxLiveQueryUpdatedCallback): MailboxMessageLiveQuery =
        FfiConverterTypeMailboxMessageLiveQuery.lift(
    callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_new_message_live_query(it, FfiConverterLong.lower(`limit`),FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),
        _status)
}
    }
    )

    
    /**
     * The same call shape as deleteConversations, using the star function.
     */
    @Throws(MailboxException::class)
    override fun `starConversations`(`ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_star_conversations(it, FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * labelId is the numeric local id, with the same shape as labelConversations.
     */
    @Throws(MailboxException::class)
    override fun `unlabelConversations`(`labelId`: ULong, `ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_unlabel_conversations(it, FfiConverterULong.lower(`labelId`),FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    
    /**
     * The reverse of starConversations, with the same arguments.
     */
    @Throws(MailboxException::class)
    override fun `unstarConversations`(`ids`: List<ULong>) =
        callWithPointer {
    uniffiRustCallWithError(MailboxException) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_unstar_conversations(it, FfiConverterSequenceULong.lower(`ids`),
        _status)
}
    }

    /**
     * The result is lifted by a converter from uniffi.proton_api_mail, not from this package.
     */
    override fun `viewMode`(): MailSettingsViewMode =
        FfiConverterTypeMailSettingsViewMode.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_view_mode(it,
        _status)
}
    }
    )

    

    /**
     * These factories need no existing Mailbox, so they skip callWithPointer and pass the lowered
     * session straight to a native constructor. Each one lifts the resulting pointer with
     * FfiConverterTypeMailbox.
     */
    companion object {
        
    @Throws(MailboxException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
suspend 
 
 
// Takes only the session. The future's pointer result becomes a new Mailbox, and failures go
// through MailboxException.ErrorHandler.
fun `inbox`(`ctx`: MailUserSession): Mailbox {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(
        FfiConverterTypeMailUserSession.lower(`ctx`),),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_pointer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_pointer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_pointer(future) },
        // lift function
        { FfiConverterTypeMailbox.lift(it) },
        // Error FFI converter
        MailboxException.ErrorHandler,
    )
}

        

    @Throws(MailboxException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
suspend 
 
 
// Selects the mailbox by a numeric local label id.
fun `withLocalId`(`ctx`: MailUserSession, `labelId`: ULong): Mailbox {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_local_id(
        FfiConverterTypeMailUserSession.lower(`ctx`),FfiConverterULong.lower(`labelId`),),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_pointer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_pointer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_pointer(future) },
        // lift function
        { FfiConverterTypeMailbox.lift(it) },
        // Error FFI converter
        MailboxException.ErrorHandler,
    )
}

        

    @Throws(MailboxException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
suspend 
 
 
// Selects the mailbox by a String label id lowered with FfiConverterString.
fun `withRemoteId`(`ctx`: MailUserSession, `labelId`: String): Mailbox {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_remote_id(
        FfiConverterTypeMailUserSession.lower(`ctx`),FfiConverterString.lower(`labelId`),),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_pointer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_pointer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_pointer(future) },
        // lift function
        { FfiConverterTypeMailbox.lift(it) },
        // Error FFI converter
        MailboxException.ErrorHandler,
    )
}

        
    }

    
}
