/*
 * A byte array is a 4-byte length followed by the raw bytes, so three bytes take 7; read trusts
 * that length to size its array.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterByteArray: FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr
    }

    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}
