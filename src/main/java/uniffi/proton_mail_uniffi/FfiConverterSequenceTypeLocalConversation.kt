/*
 * A list is a 4-byte count followed by each conversation's own encoding, in list order; read
 * builds exactly that many items, consuming the buffer in sequence.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer
import uniffi.proton_mail_common.FfiConverterTypeLocalConversation
import uniffi.proton_mail_common.LocalConversation

public object FfiConverterSequenceTypeLocalConversation: FfiConverterRustBuffer<List<LocalConversation>> {
    override fun read(buf: ByteBuffer): List<LocalConversation> {
        val len = buf.getInt()
        return List<LocalConversation>(len) {
            FfiConverterTypeLocalConversation.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalConversation>): ULong {
        val sizeForLength = 4UL
        // Sums the per-item upper bounds: an empty list reserves 4 bytes, and one conversation
        // titled "Welcome" adds 25 plus its flags and id.
        val sizeForItems = value.map { FfiConverterTypeLocalConversation.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalConversation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLocalConversation.write(it, buf)
        }
    }
}
