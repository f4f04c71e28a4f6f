package uniffi.proton_mail_uniffi

import uniffi.proton_api_mail.MailSettings
import uniffi.proton_mail_common.LocalLabel

public interface MailUserSessionInterface {

	/**
	 * Labels that can be applied to items, as opposed to movableFolders, which lists move targets.
	 */
	fun `applicableLabels`(): List<LocalLabel>

	/**
	 * Runs a single pending action, where executePendingActions drains the whole queue.
	 */
	suspend fun `executePendingAction`()

	/**
	 * Run all the actions in a pending queue
	 */
	suspend fun `executePendingActions`()

	/**
	 * Forks current session to a child session and returns an id of new session
	 */
	suspend fun `fork`(): String

	/**
	 * Retrieves the image for a given sender address.
	 */
	suspend fun `imageForSender`(
		`address`: String,
		`bimiSelector`: String?,
		`displaySenderImage`: kotlin.Boolean,
		`size`: kotlin.UInt?,
		`mode`: String?,
		`format`: String?
	): kotlin.ByteArray?

	/**
	 * Initialize user session state.
	 */
	suspend fun `initialize`(
		`cb`: MailUserSessionInitializationCallback
	)

	/**
	 * Ends this session; other calls on it are not expected to be used afterwards.
	 */
	suspend fun `logout`()

	/**
	 * Returns the settings synchronously, without suspending.
	 */
	fun `mailSettings`(): MailSettings

	fun `movableFolders`(): List<LocalLabel>

	/**
	 * Create a new label live query callback
	 */
	fun `newFolderLabelsObservedQuery`(
		`cb`: MailboxLiveQueryUpdatedCallback
	): MailLabelsLiveQuery

	/**
	 * Create a new label live query callback
	 */
	fun `newLabelLabelsObservedQuery`(
		`cb`: MailboxLiveQueryUpdatedCallback
	): MailLabelsLiveQuery

	/**
	 * Create a new label live query callback
	 */
	fun `newSystemLabelsObservedQuery`(
		`cb`: MailboxLiveQueryUpdatedCallback
	): MailLabelsLiveQuery

	/**
	 * Poll the current API for new events.
	 */
	suspend fun `pollEvents`()

	/**
	 * Empty companion so extensions can be attached to the interface.
	 */
	companion object
}
