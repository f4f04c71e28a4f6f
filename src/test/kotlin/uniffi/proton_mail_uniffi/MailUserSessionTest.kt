/*
 * Exercises a logged-in MailUserSession: initialization stages, label lists split by kind, live
 * queries, mail settings, offline polling, fork and sender images. Changes are made by editing the
 * ALICE account file and then calling pollEvents, which picks them up and notifies only the
 * observers whose data changed.
 */
package uniffi.proton_mail_uniffi

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.proton_api_mail.MailSettingsViewMode
import uniffi.proton_mail_uniffi.Fixture.Companion.ALICE
import uniffi.proton_mail_uniffi.Fixture.Companion.alice

class MailUserSessionTest {
    private val fx = Fixture().apply { alice() }

    private fun MailLabelsLiveQuery.names() = value().map { it.name }

    @Test
    fun `initialize reports its stages in order`() = runBlocking<Unit> {
        val stages = mutableListOf<String>()
        fx.login().initialize(object : MailUserSessionInitializationCallback {
            override fun onStage(stage: String) { stages += stage }
        })
        assertEquals(listOf("account", "labels", "conversations", "settings"), stages)
    }

    @Test
    fun `labels are listed by kind and live queries follow the account`() = runBlocking<Unit> {
        val user = fx.login()
        // Red alone is applicable, while the two system labels and the Work folder are movable.
        assertEquals(listOf("Red"), user.applicableLabels().map { it.name })
        assertEquals(listOf("Inbox", "Archive", "Work"), user.movableFolders().map { it.name })
        val system = Fixture.Calls()
        val folders = Fixture.Calls()
        val labels = Fixture.Calls()
        val systemQuery = user.newSystemLabelsObservedQuery(system)
        val folderQuery = user.newFolderLabelsObservedQuery(folders)
        val labelQuery = user.newLabelLabelsObservedQuery(labels)
        assertEquals(listOf("Inbox", "Archive"), systemQuery.names())
        assertEquals(listOf("Work"), folderQuery.names())
        assertEquals(listOf("Red"), labelQuery.names())
        fx.account(ALICE).appendText("label\t5\tr-blue\tlabel\tBlue\n")
        user.pollEvents()
        // Only the query watching labels of kind label is notified, once, and its value now ends
        // with the new label.
        assertEquals(listOf("updated"), labels.seen)
        assertEquals(listOf("Red", "Blue"), labelQuery.names())
        assertEquals(emptyList<String>(), system.seen + folders.seen)
        labelQuery.disconnect()
        fx.account(ALICE).appendText("label\t6\tr-green\tlabel\tGreen\n")
        user.pollEvents()
        // After disconnect a further change adds no second notification.
        assertEquals(listOf("updated"), labels.seen)
    }

    @Test
    fun `mail settings follow the account's view`() = runBlocking<Unit> {
        val calls = Fixture.Calls()
        val user = fx.login(calls = calls)
        assertEquals(MailSettingsViewMode.CONVERSATIONS, user.mailSettings().viewMode)
        val file = fx.account(ALICE)
        file.writeText(file.readText().replace("view\tconversations", "view\tmessages"))
        user.pollEvents()
        // The Calls passed through login receives the settings change as a single onUpdated.
        assertEquals(listOf("updated"), calls.seen)
        assertEquals(MailSettingsViewMode.MESSAGES, user.mailSettings().viewMode)
    }

    @Test
    fun `pollEvents offline throws EventLoopException`() = runBlocking<Unit> {
        // The flow is built by hand so this test holds the MailSession and can take it offline;
        // fx.login keeps its session out of reach.
        val session = fx.session()
        val flow = session.newLoginFlow(null)
        flow.login(ALICE, "secret")
        val user = flow.toUserContext(null)
        user.initialize(fx.stages)
        session.setNetworkConnected(false)
        assertThrows<EventLoopException.Network> { user.pollEvents() }
    }

    @Test
    fun `fork and the sender image`() = runBlocking<Unit> {
        val user = fx.login()
        // Two forks of the same user give different values.
        assertNotEquals(user.fork(), user.fork())
        val svg = user.imageForSender("bob@example.com", null, true, 48u, null, null)!!.toString(Charsets.UTF_8)
        // A size of 48u sets the SVG width, and the image shows the letter B.
        assert(svg.contains("width=\"48\"") && svg.contains(">B<")) { svg }
        // With no size given, the width is 32.
        assert(user.imageForSender("bob@example.com", null, true, null, null, null)!!.toString(Charsets.UTF_8).contains("width=\"32\""))
        // With the third argument false, the call throws instead of returning an image.
        assertThrows<MailSessionException> { user.imageForSender("bob@example.com", null, false, null, null, null) }
    }
}
