/*
 * Decodes MailSessionException from a 4-byte tag (1 Login, 2 Network, 3 Other) followed by its
 * message string, which becomes the exception's message.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMailSessionError : FfiConverterRustBuffer<MailSessionException> {
    override fun read(buf: ByteBuffer): MailSessionException {
        // Tags outside 1 to 3, such as 0 or 4, throw instead of picking a case.
        return when(buf.getInt()) {
            1 -> MailSessionException.Login(FfiConverterString.read(buf))
            2 -> MailSessionException.Network(FfiConverterString.read(buf))
            3 -> MailSessionException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Only the tag is counted, as write puts only the tag.
    override fun allocationSize(value: MailSessionException): ULong {
        return 4UL
    }

    override fun write(value: MailSessionException, buf: ByteBuffer) {
        // The tags must stay in step with read: Login 1, Network 2, Other 3. A new case needs both
        // a branch here and a tag in read.
        when(value) {
            is MailSessionException.Login -> {
                buf.putInt(1)
                Unit
            }
            is MailSessionException.Network -> {
                buf.putInt(2)
                Unit
            }
            is MailSessionException.Other -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
