package uniffi.proton_mail_uniffi

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes the coroutine waiting on a native future when the native side says it can progress.
internal object uniffiRustFutureContinuationCallbackImpl: UniffiRustFutureContinuationCallback {
    /**
     * The keys are handed to native code as poll data and come back in callback.
     */
    internal val continuations = UniffiHandleMap<CancellableContinuation<Byte>>()

    override fun callback(data: Long, pollResult: Byte) {
        // Remove, then resume: the entry is gone before the coroutine runs, so each key resumes
        // once.
        continuations.remove(data).resume(pollResult)
    }
}
