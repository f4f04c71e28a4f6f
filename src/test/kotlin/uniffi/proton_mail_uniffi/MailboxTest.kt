/*
 * Tests the Mailbox API against a fixture account seeded for alice. The tests cover opening
 * mailboxes by local or remote label id, conversation and message live queries, and moving,
 * labelling and deleting conversations. They also check that queued actions reach the account file
 * only when executed, and that attachments load with their signature results. JUnit creates a new
 * instance for each test, so every test starts from a fresh fixture, login and callback recorder.
 */
package uniffi.proton_mail_uniffi

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.proton_api_mail.MailSettingsViewMode
import uniffi.proton_mail_uniffi.Fixture.Companion.ALICE
import uniffi.proton_mail_uniffi.Fixture.Companion.alice

class MailboxTest {
    private val fx = Fixture().apply { alice() }
    /**
     * The user context comes from a fixture already seeded by alice(), so the label and
     * conversation ids used below exist.
     */
    private val user = fx.login()
    /**
     * The callback recorder passed to every live query; the tests count its seen entries to tell
     * whether updates were delivered.
     */
    private val calls = Fixture.Calls()

    /**
     * Takes a one-off snapshot of a mailbox's conversation ids; the limit of 100 is well above the
     * handful of seeded conversations.
     */
    private fun ids(mailbox: Mailbox) = mailbox.newConversationLiveQuery(100, calls).value().map { it.id }

    @Test
    fun `mailboxes open by label`() = runBlocking<Unit> {
        assertEquals(1UL, Mailbox.inbox(user).labelId())
        assertEquals(3UL, Mailbox.withLocalId(user, 3UL).labelId())
        assertEquals(4UL, Mailbox.withRemoteId(user, "r-red").labelId())
        // An unknown local or remote label id fails when the mailbox is opened, not later.
        assertThrows<MailboxException.LabelNotFound> { Mailbox.withLocalId(user, 99UL) }
        assertThrows<MailboxException.RemoteLabelNotFound> { Mailbox.withRemoteId(user, "r-none") }
        assertEquals(MailSettingsViewMode.CONVERSATIONS, Mailbox.inbox(user).viewMode())
    }

    @Test
    fun `the conversation live query shows flags as they change`() = runBlocking<Unit> {
        val inbox = Mailbox.inbox(user)
        // With a limit of 1, the inbox query holds only conversation 10.
        val query = inbox.newConversationLiveQuery(1, calls)
        assertEquals(listOf(10UL), query.value().map { it.id })
        inbox.markConversationsRead(listOf(10UL))
        inbox.starConversations(listOf(10UL))
        assertEquals(listOf(false to true), query.value().map { it.unread to it.starred })
        inbox.markConversationsUnread(listOf(10UL))
        inbox.unstarConversations(listOf(10UL))
        assertEquals(listOf(true to false), query.value().map { it.unread to it.starred })
        // Each of the four flag changes above produced exactly one recorded update.
        assertEquals(4, calls.seen.size)
        query.disconnect()
        inbox.starConversations(listOf(10UL))
        // After disconnect the query stops reporting, so the extra star leaves the count at 4.
        assertEquals(4, calls.seen.size)
    }

    @Test
    fun `conversations move, take labels and are deleted`() = runBlocking<Unit> {
        val inbox = Mailbox.inbox(user)
        val archive = Mailbox.withLocalId(user, 2UL)
        val work = Mailbox.withLocalId(user, 3UL)
        val red = Mailbox.withLocalId(user, 4UL)
        // Moves 10 to the archive by local id and 12 into the inbox by remote id, which leaves the
        // inbox with 11 and 12 and leaves work empty.
        inbox.moveConversations(2UL, listOf(10UL))
        work.moveConversationsWithRemoteId("r-inbox", listOf(12UL))
        assertEquals(listOf(11UL, 12UL), ids(inbox))
        assertEquals(listOf(10UL), ids(archive))
        assertEquals(emptyList<ULong>(), ids(work))
        // Removing label 4 from 11 and adding it to 10 leaves only 10 under red.
        red.unlabelConversations(4UL, listOf(11UL))
        archive.labelConversations(4UL, listOf(10UL))
        assertEquals(listOf(10UL), ids(red))
        inbox.deleteConversations(listOf(11UL))
        assertEquals(listOf(12UL), ids(inbox))
        assertThrows<MailboxException.ConversationNotFound> { inbox.starConversations(listOf(99UL)) }
        // Unknown conversation ids and unknown target labels both throw rather than being ignored.
        assertThrows<MailboxException.LabelNotFound> { inbox.moveConversations(99UL, listOf(12UL)) }
    }

    @Test
    fun `message live queries list the mailbox's and the conversation's messages`() = runBlocking<Unit> {
        val inbox = Mailbox.inbox(user)
        assertEquals(listOf(100UL, 101UL, 102UL), inbox.newMessageLiveQuery(10, calls).value().map { it.id })
        val thread = inbox.newConversationMessagesLiveQuery(11UL, calls).value()
        assertEquals(listOf("Report", "Re: Report"), thread.map { it.subject })
        // Both messages in the thread belong to conversation 11.
        assertEquals(setOf(11UL), thread.map { it.conversationId }.toSet())
        assertThrows<MailboxException.ConversationNotFound> { inbox.newConversationMessagesLiveQuery(99UL, calls) }
    }

    @Test
    fun `pending actions reach the account file in order`() = runBlocking<Unit> {
        val inbox = Mailbox.inbox(user)
        val before = fx.account(ALICE).readText()
        inbox.starConversations(listOf(10UL))
        inbox.deleteConversations(listOf(12UL))
        // Mailbox operations only queue actions, so the account file is unchanged until they are
        // executed.
        assertEquals(before, fx.account(ALICE).readText())
        // Runs only the oldest queued action, the star of 10, so conversation 12 is still in the
        // file.
        user.executePendingAction()
        var lines = fx.account(ALICE).readLines()
        assert("conversation\t10\t1\t1\t1\tHello" in lines) { lines }
        assert(lines.any { it.startsWith("conversation\t12\t") }) { lines }
        // Runs the rest of the queue, which applies the delete of 12.
        user.executePendingActions()
        lines = fx.account(ALICE).readLines()
        assert(lines.none { it.startsWith("conversation\t12\t") }) { lines }
        // A second context, built through its own session and login flow, queues a read action
        // while that session's network is switched off.
        val session = fx.session()
        val flow = session.newLoginFlow(null)
        flow.login(ALICE, "secret")
        val offline = flow.toUserContext(null)
        offline.initialize(fx.stages)
        Mailbox.inbox(offline).markConversationsRead(listOf(10UL))
        session.setNetworkConnected(false)
        // With no network, running either one action or the whole queue fails with a Network
        // error.
        assertThrows<MailSessionException.Network> { offline.executePendingAction() }
        assertThrows<MailSessionException.Network> { offline.executePendingActions() }
    }

    @Test
    fun `attachments load with their signature check`() = runBlocking<Unit> {
        val inbox = Mailbox.inbox(user)
        val signed = inbox.loadAttachmentToBuffer(200UL)
        assertEquals("note.txt", signed.attachmentMetadata.name)
        assertArrayEquals("hi there".toByteArray(), signed.content)
        val result = signed.verificationResult
        assertEquals(SignatureVerification.VERIFIED, result.verificationResult())
        assertEquals("k1", result.signatureKeyId())
        assertEquals(1700000000UL, result.signatureCreationTime())
        // Attachment 201 has no signature, so both its key id and its creation time are null.
        val plain = inbox.loadAttachmentToBuffer(201UL).verificationResult
        assertEquals(SignatureVerification.NOT_SIGNED, plain.verificationResult())
        assertNull(plain.signatureKeyId())
        assertNull(plain.signatureCreationTime())
        assertThrows<MailboxException.AttachmentNotFound> { inbox.loadAttachmentToBuffer(999UL) }
    }
}
