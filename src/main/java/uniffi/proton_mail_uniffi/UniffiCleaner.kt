package uniffi.proton_mail_uniffi

import java.lang.ref.Cleaner

// Runs a native free when its wrapper is collected, or earlier through Cleanable.clean.
class UniffiCleaner {
    private val cleaner = Cleaner.create()

    fun interface Cleanable {
        fun clean()
    }

    /**
     * clean runs the task at most once, whether called directly or after collection.
     */
    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        Cleanable(cleaner.register(value, cleanUpTask)::clean)
}
