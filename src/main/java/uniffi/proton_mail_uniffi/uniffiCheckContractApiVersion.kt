package uniffi.proton_mail_uniffi

internal fun UniffiLib.uniffiCheckContractApiVersion() {
    // The version of the calling contract these bindings were written for.
    val bindings_contract_version = 29
    // Asked of the loaded library. A different number means the bindings and the library disagree
    // on the calling contract.
    val scaffolding_contract_version = this.ffi_proton_mail_uniffi_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        // Thrown before any other call, so a mismatched library is never used.
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}
