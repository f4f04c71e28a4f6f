package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeEventLoopError : FfiConverterRustBuffer<EventLoopException> {
    override fun read(buf: ByteBuffer): EventLoopException {
        // Tags are 1-based and must match write: Network is 1 and Other is 2. Any other tag
        // throws.
        return when(buf.getInt()) {
            // The message follows the tag as a length-prefixed string.
            1 -> EventLoopException.Network(FfiConverterString.read(buf))
            2 -> EventLoopException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Only the tag is counted, as write puts only the tag.
    override fun allocationSize(value: EventLoopException): ULong {
        return 4UL
    }

    override fun write(value: EventLoopException, buf: ByteBuffer) {
        when(value) {
            is EventLoopException.Network -> {
                buf.putInt(1)
                Unit
            }
            is EventLoopException.Other -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
