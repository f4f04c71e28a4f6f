package uniffi.proton_mail_uniffi

internal object MailboxLoadAttachmentToBufferClosure6: (RustBuffer.ByValue) -> DecryptedAttachment {
    override fun invoke(callback: RustBuffer.ByValue): DecryptedAttachment {
        // Decodes the returned buffer into a DecryptedAttachment.
        return FfiConverterTypeDecryptedAttachment.lift(callback)
    }
}
