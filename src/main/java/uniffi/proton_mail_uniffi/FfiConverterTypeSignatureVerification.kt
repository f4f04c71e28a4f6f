/*
 * Encodes a SignatureVerification as its ordinal plus one in a 4-byte Int and decodes by
 * subtracting one to index values(), so the first constant travels as 1.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeSignatureVerification : FfiConverterRustBuffer<SignatureVerification> {
  /**
   * A tag of 0, or one above the constant count, indexes out of range, and that error is rethrown
   * as a RuntimeException.
   */
  override fun read(buf: ByteBuffer) = try {
    SignatureVerification.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  @Suppress("UNUSED_PARAMETER")
  override fun allocationSize(value: SignatureVerification) = 4UL

  override fun write(value: SignatureVerification, buf: ByteBuffer) {
    buf.putInt(value.ordinal + 1)
  }
}
