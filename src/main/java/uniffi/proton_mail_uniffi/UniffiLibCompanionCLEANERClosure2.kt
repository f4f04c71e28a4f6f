package uniffi.proton_mail_uniffi

// Creates the cleaner shared by every object wrapper.
internal object UniffiLibCompanionCLEANERClosure2: () -> UniffiCleaner {
    override fun invoke(): UniffiCleaner = UniffiCleaner()
}
