/*
 * Declares, through JNA, the entry points of the native library that the Kotlin bindings call, and
 * loads that library once on first use. Object entries take a Pointer to a native object and
 * report failures through a UniffiRustCallStatus out-argument. Entries that return a Long and take
 * no status start asynchronous work and return a future handle, which is then driven with the
 * rust_future poll, complete and free functions for its result type. Compound values cross as
 * RustBuffer structures. The companion's lazy INSTANCE checks the contract version and the
 * checksums, then registers the callback vtables, before any caller gets the library.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

// JNA bindings to the native proton_mail_uniffi library.
internal interface UniffiLib : Library {
    /**
     * Returns another pointer to the same native LoginFlow object, so that a call can hold its own
     * reference. Each pointer obtained this way has to be released exactly once through the
     * matching free entry; the same clone and free pairing repeats for every object type below.
     */
    fun uniffi_proton_mail_uniffi_fn_clone_loginflow(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * Releases one reference obtained from a constructor or a clone. The pointer must not be used
     * after this, since native code may already have dropped the object.
     */
    fun uniffi_proton_mail_uniffi_fn_free_loginflow(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Booleans cross the boundary as a single Byte, so the Kotlin side has to convert the result
     * rather than treat it as a number.
     */
    fun uniffi_proton_mail_uniffi_fn_method_loginflow_is_awaiting_2fa(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun uniffi_proton_mail_uniffi_fn_method_loginflow_is_logged_in(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * Asynchronous: there is no status argument, and the Long is a future handle, not a result.
     * The caller polls it with the poll entry for the result type, reads the outcome and any error
     * with the matching complete entry, and then frees the handle. The email and password buffers
     * are passed by value, so ownership moves to native code.
     */
    fun uniffi_proton_mail_uniffi_fn_method_loginflow_login(`ptr`: Pointer,
    `email`: RustBuffer.ByValue,
    `password`: RustBuffer.ByValue,
    ): Long
    /**
     * Follows the same future protocol as login. The code value is passed serialized in a
     * RustBuffer, by value.
     */
    fun uniffi_proton_mail_uniffi_fn_method_loginflow_submit_totp(`ptr`: Pointer,
    `code`: RustBuffer.ByValue,
    ): Long
    /**
     * Synchronous, and returns a pointer to a new native object. mailSettingsCb is passed
     * serialized in a RustBuffer rather than as a bare Long handle like the cb arguments further
     * down, so its Kotlin converter decides how it is encoded.
     */
    fun uniffi_proton_mail_uniffi_fn_method_loginflow_to_user_context(`ptr`: Pointer,
    `mailSettingsCb`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_clone_maillabelslivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_maillabelslivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_disconnect(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Returns a fresh buffer that the caller owns. It has to be freed after decoding, or its
     * native memory stays allocated.
     */
    fun uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_value(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_clone_mailsession(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_mailsession(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Constructor for the session object; on success it returns a pointer that the Kotlin wrapper
     * owns. The directories and configs arrive as serialized buffers and logDebug as a boolean
     * Byte. keyChain is a Long handle for a Kotlin-side callback object, which native code reaches
     * through a vtable registered at load.
     */
    fun uniffi_proton_mail_uniffi_fn_constructor_mailsession_create(`sessionDir`: RustBuffer.ByValue,
    `userDir`: RustBuffer.ByValue,
    `logDir`: RustBuffer.ByValue,
    `logDebug`: Byte,
    `keyChain`: Long,
    `apiEnvConfig`: RustBuffer.ByValue,
    `networkCallback`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_is_network_connected(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    /**
     * cb is passed as a serialized buffer, as with to_user_context, and the result is a new native
     * object pointer that the caller must free eventually.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_new_login_flow(`ptr`: Pointer,
    `cb`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * Sets the state that is_network_connected reports. online travels as a Byte, like the other
     * boolean arguments in this interface.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_set_network_connected(`ptr`: Pointer,
    `online`: Byte,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * The returned buffer is owned by the caller and must be freed after its contents are decoded.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_stored_sessions(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Takes a second object pointer, session, next to the receiver. Object arguments are lowered
     * as pointers in the same way as the receiver, and the two callback arguments arrive as
     * serialized buffers.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailsession_user_context_from_session(`ptr`: Pointer,
    `session`: Pointer,
    `sessionCb`: RustBuffer.ByValue,
    `mailSettingsCb`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_clone_mailusersession(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_mailusersession(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_applicable_labels(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * This entry and the two that follow return future handles and take no status argument, so
     * their errors surface only when the future is completed.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_action(`ptr`: Pointer,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_actions(`ptr`: Pointer,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_fork(`ptr`: Pointer,
    ): Long
    /**
     * One asynchronous call with mixed argument kinds: five serialized buffers and one boolean
     * Byte, all handed over before the future handle comes back.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_sender(`ptr`: Pointer,
    `address`: RustBuffer.ByValue,
    `bimiSelector`: RustBuffer.ByValue,
    `displaySenderImage`: Byte,
    `size`: RustBuffer.ByValue,
    `mode`: RustBuffer.ByValue,
    `format`: RustBuffer.ByValue,
    ): Long
    /**
     * cb is a Long handle for a Kotlin callback object. Native code may call into that object
     * while the returned future is still running, which is why the callback vtables are registered
     * during loading.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_initialize(`ptr`: Pointer,
    `cb`: Long,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_logout(`ptr`: Pointer,
    ): Long
    /**
     * The result is declared with the RustBuffer class of the uniffi.proton_api_mail package, so
     * that package's converters read it, not this one's. The same holds for the other
     * foreign-package buffer types below.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_mail_settings(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): uniffi.proton_api_mail.RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_movable_folders(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * The three observed-query constructors share one shape: a Long callback handle goes in, a new
     * native object pointer comes out, and failures come back through the status.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_new_folder_labels_observed_query(`ptr`: Pointer,
    `cb`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_new_label_labels_observed_query(`ptr`: Pointer,
    `cb`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_new_system_labels_observed_query(`ptr`: Pointer,
    `cb`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * Asynchronous, like logout above: it returns a future handle and takes no status.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailusersession_poll_events(`ptr`: Pointer,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_clone_mailbox(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_mailbox(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * The Mailbox constructors are asynchronous. Instead of a pointer they return a future handle,
     * so the Mailbox pointer is available only once that future completes.
     */
    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(`ctx`: Pointer,
    ): Long
    /**
     * Local label ids travel as plain Long values, while the remote-id constructor below passes
     * its id as a serialized buffer of the proton_api_mail package.
     */
    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_new(`ctx`: Pointer,
    `labelId`: Long,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_local_id(`ctx`: Pointer,
    `labelId`: Long,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_remote_id(`ctx`: Pointer,
    `labelId`: uniffi.proton_api_mail.RustBuffer.ByValue,
    ): Long
    /**
     * The conversation actions (delete, label, mark read or unread, move, star, unlabel, unstar)
     * are synchronous. ids is handed over by value, nothing is returned, and any failure is
     * reported only through the status.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_delete_conversations(`ptr`: Pointer,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_label_conversations(`ptr`: Pointer,
    `labelId`: Long,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Here the Long is the value itself, not a future handle; the presence of the status argument
     * is what tells the two kinds apart.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_label_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    /**
     * Asynchronous: the attachment result is available only through the future protocol, never
     * directly from this return value.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_load_attachment_to_buffer(`ptr`: Pointer,
    `localAttachmentId`: Long,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_mark_conversations_read(`ptr`: Pointer,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_mark_conversations_unread(`ptr`: Pointer,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_move_conversations(`ptr`: Pointer,
    `labelId`: Long,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_move_conversations_with_remote_id(`ptr`: Pointer,
    `labelId`: uniffi.proton_api_mail.RustBuffer.ByValue,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Returns the live query object directly. The conversation-messages variant below instead
     * returns a future handle for the same kind of result. limit and cb are both raw Long values.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_live_query(`ptr`: Pointer,
    `limit`: Long,
    `cb`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    /**
     * No status argument, so this Long is a future handle and any error appears only at
     * completion.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_messages_live_query(`ptr`: Pointer,
    `id`: Long,
    `cb`: Long,
    ): Long
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_new_message_live_query(`ptr`: Pointer,
    `limit`: Long,
    `cb`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_star_conversations(`ptr`: Pointer,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_unlabel_conversations(`ptr`: Pointer,
    `labelId`: Long,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_unstar_conversations(`ptr`: Pointer,
    `ids`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * The result uses the proton_api_mail buffer type and is handed to that package's converters.
     */
    fun uniffi_proton_mail_uniffi_fn_method_mailbox_view_mode(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): uniffi.proton_api_mail.RustBuffer.ByValue
    /**
     * Each live-query type exposes the same four entries: clone, free, disconnect and value. value
     * returns a new buffer on every call, which the caller owns.
     */
    fun uniffi_proton_mail_uniffi_fn_clone_mailboxconversationlivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_mailboxconversationlivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_disconnect(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_value(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_clone_mailboxconversationmessageslivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_mailboxconversationmessageslivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailboxconversationmessageslivequery_disconnect(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailboxconversationmessageslivequery_value(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_clone_mailboxmessagelivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_mailboxmessagelivequery(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailboxmessagelivequery_disconnect(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_mailboxmessagelivequery_value(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Each of the four accessors below returns a new buffer owned by the caller, read through the
     * receiver pointer with the status reporting failures.
     */
    fun uniffi_proton_mail_uniffi_fn_clone_signatureverificationresult(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_signatureverificationresult(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_signatureverificationresult_error_info(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_method_signatureverificationresult_signature_creation_time(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_method_signatureverificationresult_signature_key_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_method_signatureverificationresult_verification_result(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_clone_storedsession(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun uniffi_proton_mail_uniffi_fn_free_storedsession(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_method_storedsession_email(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_method_storedsession_name(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * session_id and user_id use the proton_api_core buffer type, while email and name above use
     * this package's own RustBuffer.
     */
    fun uniffi_proton_mail_uniffi_fn_method_storedsession_session_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): uniffi.proton_api_core.RustBuffer.ByValue
    fun uniffi_proton_mail_uniffi_fn_method_storedsession_user_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus
    ): uniffi.proton_api_core.RustBuffer.ByValue
    /**
     * Each init_callback_vtable call gives native code a table of Kotlin function pointers for one
     * callback interface. Because JNA callbacks stop working once collected, the registered table
     * must stay reachable for as long as the library can call it.
     */
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailsettingsupdated(`vtable`: UniffiVTableCallbackInterfaceMailSettingsUpdated,
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailusersessioninitializationcallback(`vtable`: UniffiVTableCallbackInterfaceMailUserSessionInitializationCallback,
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxbackgroundresult(`vtable`: UniffiVTableCallbackInterfaceMailboxBackgroundResult,
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxlivequeryupdatedcallback(`vtable`: UniffiVTableCallbackInterfaceMailboxLiveQueryUpdatedCallback,
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_networkstatuschanged(`vtable`: UniffiVTableCallbackInterfaceNetworkStatusChanged,
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_oskeychain(`vtable`: UniffiVTableCallbackInterfaceOsKeyChain,
    ): Unit
    fun uniffi_proton_mail_uniffi_fn_init_callback_vtable_sessioncallback(`vtable`: UniffiVTableCallbackInterfaceSessionCallback,
    ): Unit
    /**
     * A free function with no receiver pointer: input goes in by value, and the result comes back
     * as a new buffer owned by the caller.
     */
    fun uniffi_proton_mail_uniffi_fn_func_locate_blockquote(`input`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Allocates a native buffer of size bytes for Kotlin to fill. Every buffer made here or by
     * from_bytes must end up either passed to native code by value or released with
     * rustbuffer_free, exactly once.
     */
    fun ffi_proton_mail_uniffi_rustbuffer_alloc(`size`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Builds a native buffer from bytes held on the Kotlin side, as described by the ForeignBytes
     * structure.
     */
    fun ffi_proton_mail_uniffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Releases a buffer that Kotlin owns, such as one returned by a value accessor. Freeing the
     * same buffer twice, or one already passed by value, is not allowed.
     */
    fun ffi_proton_mail_uniffi_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Grows buf by at least additional bytes and returns the buffer to use from then on. buf is
     * passed by value, so the old value must be neither used nor freed afterwards.
     */
    fun ffi_proton_mail_uniffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
    `additional`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    /**
     * Future protocol, repeated below for each result type. poll registers callback, which native
     * code invokes with callbackData when the future can make progress. The caller polls again
     * until that callback reports readiness, then calls complete once for the value and status,
     * and finally calls free.
     */
    fun ffi_proton_mail_uniffi_rust_future_poll_u8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    /**
     * Asks native code to stop the future's work. The handle still has to be released with free
     * afterwards.
     */
    fun ffi_proton_mail_uniffi_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * u8 and i8 both complete to a Kotlin Byte because the signed Kotlin type is reused for
     * unsigned results. For example, an unsigned 200 arrives as Byte -56, and the converter must
     * reinterpret it.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_u8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun ffi_proton_mail_uniffi_rust_future_poll_i8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_i8(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_complete_i8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Byte
    fun ffi_proton_mail_uniffi_rust_future_poll_u16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * u16 shares Short with i16, so an unsigned 40000 arrives as -25536 and has to be
     * reinterpreted before use.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_u16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Short
    fun ffi_proton_mail_uniffi_rust_future_poll_i16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_complete_i16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Short
    fun ffi_proton_mail_uniffi_rust_future_poll_u32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * u32 shares Int with i32 in the same way, so values above Int.MAX_VALUE arrive negative.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_u32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun ffi_proton_mail_uniffi_rust_future_poll_i32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_complete_i32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Int
    fun ffi_proton_mail_uniffi_rust_future_poll_u64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * u64 shares Long with i64, so unsigned values at or above 2^63 arrive as negative Longs.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_u64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    fun ffi_proton_mail_uniffi_rust_future_poll_i64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_complete_i64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Long
    fun ffi_proton_mail_uniffi_rust_future_poll_f32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_f32(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_complete_f32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Float
    fun ffi_proton_mail_uniffi_rust_future_poll_f64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_complete_f64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Double
    fun ffi_proton_mail_uniffi_rust_future_poll_pointer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_pointer(`handle`: Long,
    ): Unit
    /**
     * Returns an object pointer that the caller now owns and must wrap so that it is freed later.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_pointer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Pointer
    fun ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * Returns a buffer that the caller owns and must free after lifting it.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): RustBuffer.ByValue
    fun ffi_proton_mail_uniffi_rust_future_poll_void(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_proton_mail_uniffi_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * Returns nothing, so for void futures the status filled here is the only place where an error
     * can show up.
     */
    fun ffi_proton_mail_uniffi_rust_future_complete_void(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus
    ): Unit
    /**
     * Each checksum entry returns a Short that the native library computes for one exported
     * function's signature. uniffiCheckApiChecksums compares these with the values the Kotlin
     * bindings expect, so a mismatch between bindings and library is caught at load instead of at
     * a wrong call.
     */
    fun uniffi_proton_mail_uniffi_checksum_func_locate_blockquote(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_loginflow_is_awaiting_2fa(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_loginflow_is_logged_in(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_loginflow_login(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_loginflow_submit_totp(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_loginflow_to_user_context(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_disconnect(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_value(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailsession_is_network_connected(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailsession_new_login_flow(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailsession_set_network_connected(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailsession_stored_sessions(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailsession_user_context_from_session(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_applicable_labels(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_execute_pending_action(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_execute_pending_actions(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_fork(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_image_for_sender(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_initialize(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_logout(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_mail_settings(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_movable_folders(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_new_folder_labels_observed_query(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_new_label_labels_observed_query(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_new_system_labels_observed_query(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersession_poll_events(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_delete_conversations(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_label_conversations(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_label_id(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_load_attachment_to_buffer(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_mark_conversations_read(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_mark_conversations_unread(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_move_conversations(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_move_conversations_with_remote_id(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_new_conversation_live_query(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_new_conversation_messages_live_query(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_new_message_live_query(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_star_conversations(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_unlabel_conversations(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_unstar_conversations(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailbox_view_mode(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_disconnect(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_value(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxconversationmessageslivequery_disconnect(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxconversationmessageslivequery_value(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxmessagelivequery_disconnect(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxmessagelivequery_value(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_signatureverificationresult_error_info(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_signatureverificationresult_signature_creation_time(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_signatureverificationresult_signature_key_id(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_signatureverificationresult_verification_result(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_storedsession_email(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_storedsession_name(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_storedsession_session_id(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_storedsession_user_id(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_constructor_mailsession_create(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_constructor_mailbox_inbox(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_constructor_mailbox_new(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_constructor_mailbox_with_local_id(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_constructor_mailbox_with_remote_id(
    ): Short
    /**
     * These checksums cover callback-interface methods, which native code calls on Kotlin objects.
     * They therefore check the callback side as well as the outgoing calls.
     */
    fun uniffi_proton_mail_uniffi_checksum_method_mailsettingsupdated_on_updated(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailusersessioninitializationcallback_on_stage(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxbackgroundresult_on_background_result(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_mailboxlivequeryupdatedcallback_on_updated(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_networkstatuschanged_on_network_status_changed(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_oskeychain_store(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_oskeychain_delete(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_oskeychain_get(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_refresh(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_deleted(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_refresh_failed(
    ): Short
    fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_error(
    ): Short
    /**
     * Read by uniffiCheckContractApiVersion, which runs before anything else on the newly loaded
     * library.
     */
    fun ffi_proton_mail_uniffi_uniffi_contract_version(
    ): Int

    companion object {
        /**
         * by lazy uses synchronized initialization, so concurrent first callers load the library
         * only once. If the block throws, nothing is cached and the next access runs it again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            // Loads the native `proton_mail_uniffi` library and registers its callback interfaces
            val libName = "proton_mail_uniffi"
            // findLibraryName supplies the name passed to JNA. Native.load throws if the library
            // cannot be found or linked, and that error propagates out of the lazy block.
            val lib = Native.load(findLibraryName(libName), UniffiLib::class.java)

            // Loading finished, working with instance
            lib.uniffiCheckContractApiVersion()
            // Runs only after the contract version has been confirmed, so the checksum entries are
            // called on a library already known to follow the expected contract.
            lib.uniffiCheckApiChecksums()

            // Register all callback interfaces
            uniffiCallbackInterfaceMailSettingsUpdated.register(lib)
            uniffiCallbackInterfaceMailUserSessionInitializationCallback.register(lib)
            uniffiCallbackInterfaceMailboxBackgroundResult.register(lib)
            uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback.register(lib)
            uniffiCallbackInterfaceNetworkStatusChanged.register(lib)
            uniffiCallbackInterfaceOSKeyChain.register(lib)
            uniffiCallbackInterfaceSessionCallback.register(lib)

            // The instance is returned only after all seven registrations. Any call made through
            // INSTANCE that leads native code to call back therefore finds its vtable already in
            // place.
            lib
        }

        /**
         * Created lazily on first use, independently of loading the library.
         */
        internal val CLEANER: UniffiCleaner by lazy { UniffiCleaner() }
    }
}
