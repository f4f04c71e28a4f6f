/*
 * Checks the binary encoding used between Kotlin and native code by writing values into heap
 * ByteBuffers and reading them back with the generated converters. Two helpers build the input:
 * one encodes an error as a four-byte tag followed by its message, the other writes any value and
 * reads it back. The tests cover error variants chosen by tag, optional and sequence converters,
 * and an enum that must reject a tag of 0.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.proton_mail_common.LocalLabel

// The wire rules, through the converters alone: nothing here loads the native library.
class ConvertersTest {
    /**
     * Sizes the buffer exactly, 4 bytes for the tag plus the string's encoded size, and flips it
     * so reading starts at the tag.
     */
    private fun error(tag: Int, message: String): ByteBuffer {
        val buf = ByteBuffer.allocate(4 + FfiConverterString.allocationSize(message).toInt())
        buf.putInt(tag)
        FfiConverterString.write(message, buf)
        return buf.flip()
    }

    /**
     * The buffer holds exactly what allocationSize reports, so a write needing more space fails
     * here with an overflow.
     */
    private fun <T> roundTrip(converter: FfiConverter<T, *>, value: T): T {
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        return converter.read(buf.flip())
    }

    @Test
    fun `error converters read each tag into its variant with its message and refuse an unknown tag`() {
        val mailbox = listOf("LabelNotFound", "RemoteLabelNotFound", "LabelDoesNotHaveRemoteId", "Context",
            "ActionQueue", "InvalidAction", "ConversationNotFound", "ConversationDoesNotHaveRemoteId",
            "ConversationException", "ApiException", "InvalidViewMode", "AddressDomainLogoException",
            "AttachmentNotFound", "AttachmentDecryption", "Other")
        // Tags start at 1: index 0 is written as tag 1 and must read back as LabelNotFound with
        // "message 0", and index 14 as tag 15, Other.
        mailbox.forEachIndexed { i, name ->
            val e = FfiConverterTypeMailboxError.read(error(i + 1, "message $i"))
            assertEquals(name, e.javaClass.simpleName)
            assertEquals("message $i", e.message)
        }
        val liveQuery = listOf("DataNotFound", "Exception")
        liveQuery.forEachIndexed { i, name ->
            val e = FfiConverterTypeLiveQueryError.read(error(i + 1, "gone"))
            assertEquals(name, e.javaClass.simpleName)
            assertEquals("gone", e.message)
        }
        // 0 sits below the first tag and 16 one past the fifteenth variant, so both must be
        // refused; tag 3 does the same for the two-variant LiveQueryError.
        for (tag in listOf(0, 16)) {
            assertThrows<RuntimeException> { FfiConverterTypeMailboxError.read(error(tag, "x")) }
        }
        assertThrows<RuntimeException> { FfiConverterTypeLiveQueryError.read(error(3, "x")) }
    }

    @Test
    fun `optional and sequence converters read back what they write`() {
        assertEquals(null, roundTrip(FfiConverterOptionalULong, null))
        // ULong.MAX_VALUE checks that all 64 bits survive the unsigned round trip.
        assertEquals(ULong.MAX_VALUE, roundTrip(FfiConverterOptionalULong, ULong.MAX_VALUE))
        assertEquals("späť", roundTrip(FfiConverterOptionalString, "späť"))
        assertEquals(null, roundTrip(FfiConverterOptionalString, null))
        assertEquals(48u, roundTrip(FfiConverterOptionalUInt, 48u))
        assertEquals(listOf(3UL, 1UL, 2UL), roundTrip(FfiConverterSequenceULong, listOf(3UL, 1UL, 2UL)))
        // The empty remote id and the accented name check that empty and non-ASCII strings survive
        // inside a record.
        val labels = listOf(LocalLabel(7UL, "r-7", "Work"), LocalLabel(8UL, "", "Ünïcode"))
        assertEquals(labels, roundTrip(FfiConverterSequenceTypeLocalLabel, labels))
        val callback = object : MailSettingsUpdated {
            override fun onUpdated() {}
        }
        // A callback object must come back as the very same instance, not a copy.
        assertSame(callback, roundTrip(FfiConverterOptionalTypeMailSettingsUpdated, callback))
    }

    @Test
    fun `enum converter refuses 0`() {
        assertEquals(SignatureVerification.VERIFIED, roundTrip(FfiConverterTypeSignatureVerification, SignatureVerification.VERIFIED))
        // The VERIFIED round trip passes while a tag of 0 is refused, so this enum's tags do not
        // start at 0.
        assertThrows<RuntimeException> { FfiConverterTypeSignatureVerification.read(ByteBuffer.allocate(4).putInt(0).flip()) }
    }
}
