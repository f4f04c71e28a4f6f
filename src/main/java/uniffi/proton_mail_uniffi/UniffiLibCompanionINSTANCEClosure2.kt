package uniffi.proton_mail_uniffi

import com.sun.jna.Native

// Loads the native `proton_mail_uniffi` library and registers its callback interfaces
internal object UniffiLibCompanionINSTANCEClosure2: () -> UniffiLib {

    override fun invoke(): UniffiLib {
        
        // Load the library
        val libName = "proton_mail_uniffi"
        // Loading binds the native symbols to UniffiLib; it throws if the library cannot be found.
        val lib = Native.load(findLibraryName(libName), UniffiLib::class.java)
        
        // Loading finished, working with instance
        lib.uniffiCheckContractApiVersion()
        // Both checks run before any callback is registered, so a mismatched library fails here
        // instead of during a later call.
        lib.uniffiCheckApiChecksums()
        
        // Register all callback interfaces
        uniffiCallbackInterfaceMailSettingsUpdated.register(lib)
        uniffiCallbackInterfaceMailUserSessionInitializationCallback.register(lib)
        // Each interface must be registered before Rust can call into it.
        uniffiCallbackInterfaceMailboxBackgroundResult.register(lib)
        uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback.register(lib)
        uniffiCallbackInterfaceNetworkStatusChanged.register(lib)
        uniffiCallbackInterfaceOSKeyChain.register(lib)
        uniffiCallbackInterfaceSessionCallback.register(lib)

        return lib
    }
}
