/*
 * Contract for a message live query: the current metadata list, or disconnect.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_mail_common.LocalMessageMetadata

public interface MailboxMessageLiveQueryInterface {
    fun `disconnect`()

    fun `value`(): List<LocalMessageMetadata>

    companion object
}
