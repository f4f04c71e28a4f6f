/*
 * Turns a native future, identified by a Long, into a Kotlin suspend call. Each poll parks the
 * coroutine, and native code resumes it through uniffiRustFutureContinuationCallbackImpl with a
 * poll result byte.
 */
package uniffi.proton_mail_uniffi

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The poll result byte that ends the polling loop.
 */
internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()

// Polls the native future until it is ready, then completes it and frees it.
internal suspend fun<T, F, E: kotlin.Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>
): T {
    try {
        do {
            // The continuation goes into a handle map and its handle is passed as the poll's data;
            // any result other than 0 loops back to poll again.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiRustFutureContinuationCallbackImpl.continuations.insert(continuation)
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY);

        return liftFunc(
            uniffiRustCallWithError(errorHandler, { status -> completeFunc(rustFuture, status) })
        )
    } finally {
        // Runs also on error or cancellation, so the native future is released on every exit path.
        freeFunc(rustFuture)
    }
}
