/*
 * Sealed error hierarchy for mailbox calls; each variant carries just a message string, and the
 * companion object acts as the handler that turns a Rust error buffer into a variant.
 */
package uniffi.proton_mail_uniffi

/**
 * Being sealed, a when over MailboxException can list these variants without an else branch.
 */
sealed class MailboxException(message: String): Exception(message) {
        
        class LabelNotFound(message: String) : MailboxException(message)
        
        class RemoteLabelNotFound(message: String) : MailboxException(message)
        
        class LabelDoesNotHaveRemoteId(message: String) : MailboxException(message)
        
        class Context(message: String) : MailboxException(message)
        
        class ActionQueue(message: String) : MailboxException(message)
        
        class InvalidAction(message: String) : MailboxException(message)
        
        class ConversationNotFound(message: String) : MailboxException(message)
        
        class ConversationDoesNotHaveRemoteId(message: String) : MailboxException(message)
        
        class ConversationException(message: String) : MailboxException(message)
        
        class ApiException(message: String) : MailboxException(message)
        
        class InvalidViewMode(message: String) : MailboxException(message)
        
        class AddressDomainLogoException(message: String) : MailboxException(message)
        
        class AttachmentNotFound(message: String) : MailboxException(message)
        
        class AttachmentDecryption(message: String) : MailboxException(message)
        
        class Other(message: String) : MailboxException(message)
        
        /**
         * Naming the companion ErrorHandler lets callers pass MailboxException.ErrorHandler to
         * uniffiRustCallWithError, the same way LiveQueryException.ErrorHandler is passed in the
         * live query class.
         */
        companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MailboxException> {
            /**
             * Which variant results is decided wholly by FfiConverterTypeMailboxError.lift reading
             * error_buf; this handler adds no logic of its own.
             */
            override fun lift(error_buf: RustBuffer.ByValue): MailboxException = FfiConverterTypeMailboxError.lift(error_buf)
        }
    }
