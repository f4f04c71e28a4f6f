/*
 * Converts MailboxException values to and from a ByteBuffer, where each variant is identified by a
 * 4-byte Int tag from 1 to 15. When reading, every variant then takes its message from the string
 * that follows the tag. When writing, only the tag is put out, which is why allocationSize is a
 * fixed 4 bytes. The numbers used in read and write must stay paired for each variant.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMailboxError : FfiConverterRustBuffer<MailboxException> {
  override fun read(buf: ByteBuffer): MailboxException {
    // The tag is consumed first, which moves the buffer 4 bytes forward, so the string read in
    // each branch starts right after it; for example, tag 7 followed by a string gives
    // ConversationNotFound carrying that string.
    return when(buf.getInt()) {
      1 -> MailboxException.LabelNotFound(
        FfiConverterString.read(buf)
        )
      2 -> MailboxException.RemoteLabelNotFound(
        FfiConverterString.read(buf)
        )
      3 -> MailboxException.LabelDoesNotHaveRemoteId(
        FfiConverterString.read(buf)
        )
      4 -> MailboxException.Context(
        FfiConverterString.read(buf)
        )
      5 -> MailboxException.ActionQueue(
        FfiConverterString.read(buf)
        )
      6 -> MailboxException.InvalidAction(
        FfiConverterString.read(buf)
        )
      7 -> MailboxException.ConversationNotFound(
        FfiConverterString.read(buf)
        )
      8 -> MailboxException.ConversationDoesNotHaveRemoteId(
        FfiConverterString.read(buf)
        )
      9 -> MailboxException.ConversationException(
        FfiConverterString.read(buf)
        )
      10 -> MailboxException.ApiException(
        FfiConverterString.read(buf)
        )
      11 -> MailboxException.InvalidViewMode(
        FfiConverterString.read(buf)
        )
      12 -> MailboxException.AddressDomainLogoException(
        FfiConverterString.read(buf)
        )
      13 -> MailboxException.AttachmentNotFound(
        FfiConverterString.read(buf)
        )
      14 -> MailboxException.AttachmentDecryption(
        FfiConverterString.read(buf)
        )
      // Tag 15 is the highest value recognized; any tag outside 1..15, such as 0 or 16, falls to
      // the else branch and throws a RuntimeException rather than producing a MailboxException.
      15 -> MailboxException.Other(
        FfiConverterString.read(buf)
        )
      else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }
  }

  /**
   * The size is fixed at one Int because write adds no message bytes, so the value itself is never
   * inspected.
   */
  @Suppress("UNUSED_PARAMETER")
  override fun allocationSize(value: MailboxException): ULong {
    return 4UL
  }

  override fun write(value: MailboxException, buf: ByteBuffer) {
    // Each branch writes the number its variant is read from; for example, AttachmentDecryption
    // writes 14, and read turns 14 back into AttachmentDecryption.
    when(value) {
      is MailboxException.LabelNotFound -> {
        buf.putInt(1)
        Unit
      }
      is MailboxException.RemoteLabelNotFound -> {
        buf.putInt(2)
        Unit
      }
      is MailboxException.LabelDoesNotHaveRemoteId -> {
        buf.putInt(3)
        Unit
      }
      is MailboxException.Context -> {
        buf.putInt(4)
        Unit
      }
      is MailboxException.ActionQueue -> {
        buf.putInt(5)
        Unit
      }
      is MailboxException.InvalidAction -> {
        buf.putInt(6)
        Unit
      }
      is MailboxException.ConversationNotFound -> {
        buf.putInt(7)
        Unit
      }
      is MailboxException.ConversationDoesNotHaveRemoteId -> {
        buf.putInt(8)
        Unit
      }
      is MailboxException.ConversationException -> {
        buf.putInt(9)
        Unit
      }
      is MailboxException.ApiException -> {
        buf.putInt(10)
        Unit
      }
      is MailboxException.InvalidViewMode -> {
        buf.putInt(11)
        Unit
      }
      is MailboxException.AddressDomainLogoException -> {
        buf.putInt(12)
        Unit
      }
      is MailboxException.AttachmentNotFound -> {
        buf.putInt(13)
        Unit
      }
      is MailboxException.AttachmentDecryption -> {
        buf.putInt(14)
        Unit
      }
      is MailboxException.Other -> {
        buf.putInt(15)
        Unit
      }
    }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
  }

}
