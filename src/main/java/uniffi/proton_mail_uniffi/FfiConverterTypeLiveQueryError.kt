/*
 * Maps LiveQueryException variants to and from a 4-byte integer tag, 1 for DataNotFound and 2 for
 * Exception. read expects a string after the tag and passes it to the variant's constructor.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeLiveQueryError : FfiConverterRustBuffer<LiveQueryException>{
    override fun read(buf: ByteBuffer): LiveQueryException {
        
        // Any tag other than 1 or 2 throws a RuntimeException instead of returning a value.
        return when(buf.getInt()) {
            1 -> LiveQueryException.DataNotFound(FfiConverterString.read(buf))
            2 -> LiveQueryException.Exception(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: LiveQueryException): ULong {
        return 4UL
    }

    override fun write(value: LiveQueryException, buf: ByteBuffer) {
        when(value) {
            is LiveQueryException.DataNotFound -> {
                buf.putInt(1)
                Unit
            }
            is LiveQueryException.Exception -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
