package uniffi.proton_mail_uniffi

public interface Disposable {
    fun destroy()

    companion object {
        // Destroys those arguments that hold native objects.
        fun destroy(vararg args: Any?) {
            // Nulls and arguments that are not Disposable are skipped.
            args.filterIsInstance<Disposable>().forEach { it.destroy() }
        }
    }
}
