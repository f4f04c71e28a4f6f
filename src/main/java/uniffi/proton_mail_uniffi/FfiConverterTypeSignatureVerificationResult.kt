/*
 * Passes SignatureVerificationResult objects as native pointers: lower and lift convert between
 * the object and its Pointer, and read and write store that pointer in a buffer as an 8-byte Long.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeSignatureVerificationResult: FfiConverter<SignatureVerificationResult, Pointer> {
    /**
     * This returns the pointer produced by uniffiClonePointer, and write also obtains its pointer
     * through this call.
     */
    override fun lower(value: SignatureVerificationResult): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): SignatureVerificationResult {
        return SignatureVerificationResult(value)
    }

    override fun read(buf: ByteBuffer): SignatureVerificationResult {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: SignatureVerificationResult) = 8UL

    override fun write(value: SignatureVerificationResult, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
