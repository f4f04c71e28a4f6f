/*
 * Contract for a label live query: read the current labels, or disconnect.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_mail_common.LocalLabel

public interface MailLabelsLiveQueryInterface {
    fun `disconnect`()

    fun `value`(): List<LocalLabel>

    companion object
}
