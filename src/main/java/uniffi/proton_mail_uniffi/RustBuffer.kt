/*
 * Describes a native byte buffer by its capacity, length and data pointer, and offers a big-endian
 * ByteBuffer view of its first len bytes. Buffers are allocated and freed only through native
 * calls.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

// A buffer owned by the native side; only the native rustbuffer functions allocate or free one.
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue

    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    /**
     * Returns null when data is null, as it is in a freshly constructed default buffer.
     */
    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len)?.also { it.order(ByteOrder.BIG_ENDIAN) }

    companion object {
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall() { status ->
            UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // A null data pointer counts as an error for every size, including 0.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
        }

        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rustbuffer_free(buf, status)
        }
    }
}
