package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

// A string is bare UTF-8 when it is the whole buffer, and length-prefixed inside one.
public object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            // len is cut to an Int, so lift assumes the string fits in an Int-sized array.
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            // Freed even if decoding throws, so the caller must not use or free value afterwards.
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // Sized to the exact encoded length. The buffer is returned unfreed.
        val rbuf = RustBuffer.alloc(byteArr.size.toULong())
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    // A UTF-16 unit takes at most 3 bytes of UTF-8.
    override fun allocationSize(value: String): ULong = 4UL + value.length.toULong() * 3UL

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.toByteArray(Charsets.UTF_8)
        // The prefix is the UTF-8 byte count, not the character count: "é" counts 4 + 3 = 7 but
        // writes 4 + 2 = 6.
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
