/*
 * Serializes LocalLabel as id, remoteId, name. The two strings share one encoding, so their order
 * in read and write must match, or the values swap without error.
 */
package uniffi.proton_mail_common

import java.nio.ByteBuffer
import uniffi.proton_mail_uniffi.FfiConverterString
import uniffi.proton_mail_uniffi.FfiConverterULong
import uniffi.proton_mail_uniffi.FfiConverterRustBuffer

public object FfiConverterTypeLocalLabel: FfiConverterRustBuffer<LocalLabel> {
    override fun read(buf: ByteBuffer): LocalLabel {
        return LocalLabel(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * For remoteId "r-inbox" and name "Inbox", the strings reserve 25 and 19 bytes on top of the
     * id's size.
     */
    override fun allocationSize(value: LocalLabel) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`remoteId`) +
            FfiConverterString.allocationSize(value.`name`)
    )

    override fun write(value: LocalLabel, buf: ByteBuffer) {
        FfiConverterULong.write(value.`id`, buf)
        FfiConverterString.write(value.`remoteId`, buf)
        FfiConverterString.write(value.`name`, buf)
    }
}
