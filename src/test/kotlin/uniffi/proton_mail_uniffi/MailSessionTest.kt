/*
 * Exercises MailSession against the ALICE account written by the fixture: creation with a key
 * chain and a network callback, login by password and by second factor, stored sessions, logout,
 * and calls after destroy. Each test starts from its own Fixture, since JUnit creates a new
 * instance of the class for each test method.
 */
package uniffi.proton_mail_uniffi

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.proton_api_core.ApiEnvConfig
import uniffi.proton_mail_uniffi.Fixture.Companion.ALICE
import uniffi.proton_mail_uniffi.Fixture.Companion.alice

class MailSessionTest {
    private val fx = Fixture().apply { alice() }

    @Test
    fun `create keeps a key and a network flag that reports its changes`() {
        val seen = mutableListOf<Boolean>()
        val session = MailSession.create(fx.sessionDir.path, fx.userDir.path, fx.logDir.path, true, fx.keyChain,
            ApiEnvConfig("1.2.3", "http://localhost:1"), object : NetworkStatusChanged {
                override fun onNetworkStatusChanged(online: Boolean) { seen += online }
            })
        // create must have stored a non-empty key, and the single log file must mention the
        // version given in ApiEnvConfig.
        assertTrue(fx.keyChain.key!!.isNotEmpty())
        assertTrue(fx.logDir.listFiles()!!.single().readText().contains("1.2.3"))
        assertTrue(session.isNetworkConnected())
        session.setNetworkConnected(false)
        // The repeated false is not a change, so the callback sees exactly one false.
        session.setNetworkConnected(false)
        assertEquals(listOf(false), seen)
        assertFalse(session.isNetworkConnected())
    }

    @Test
    fun `login needs the right password`() = runBlocking<Unit> {
        val session = fx.session()
        for (password in listOf("wrong", "")) {
            // Both a wrong and an empty password are refused, as is an unknown address on the next
            // line.
            assertThrows<MailSessionException> { session.newLoginFlow(null).login(ALICE, password) }
        }
        assertThrows<MailSessionException> { session.newLoginFlow(null).login("nobody@example.com", "secret") }
        val early = session.newLoginFlow(null)
        // Converting a flow that has not logged in must fail.
        assertThrows<MailSessionException> { early.toUserContext(null) }
        val flow = session.newLoginFlow(null)
        flow.login(ALICE, "secret")
        assertTrue(flow.isLoggedIn())
        flow.toUserContext(null).mailSettings()
        session.setNetworkConnected(false)
        // Offline, even the right password is refused.
        assertThrows<MailSessionException> { session.newLoginFlow(null).login(ALICE, "secret") }
    }

    @Test
    fun `login with a second factor waits for the right code`() = runBlocking<Unit> {
        fx.writeAccount("bob@example.com", "password\tpw", "totp\t123456", "name\tBob", "view\tmessages")
        val flow = fx.session().newLoginFlow(null)
        flow.login("bob@example.com", "pw")
        assertTrue(flow.isAwaiting2fa())
        assertFalse(flow.isLoggedIn())
        // A wrong code throws but leaves the flow still waiting for the second factor.
        assertThrows<MailSessionException> { flow.submitTotp("000000") }
        assertTrue(flow.isAwaiting2fa())
        flow.submitTotp("123456")
        assertFalse(flow.isAwaiting2fa())
        assertTrue(flow.isLoggedIn())
        flow.toUserContext(null).mailSettings()
    }

    @Test
    fun `stored sessions are listed under the key chain's key and reopen`() {
        fx.login()
        val stored = fx.session().storedSessions().single()
        assertEquals(ALICE, stored.email())
        assertEquals("Alice", stored.name())
        val user = fx.session().userContextFromSession(stored, null, null)
        runBlocking { user.initialize(fx.stages) }
        // 3 counts Inbox, Archive and Work; Red is a label, not a movable folder.
        assertEquals(3, user.movableFolders().size)
        // Sessions stored under one key are not listed by a session whose key chain holds another
        // key.
        assertEquals(emptyList<StoredSession>(), fx.session(Fixture.KeyChain("another key")).storedSessions())
    }

    @Test
    fun `logout forgets the session and deletes the key of the last one`() = runBlocking<Unit> {
        val calls = Fixture.Calls()
        val user = fx.login(calls = calls)
        val key = fx.keyChain.key
        user.logout()
        // Only onSessionDeleted fires on logout; no refresh or error callback arrives.
        assertEquals(listOf("deleted"), calls.seen)
        assertNull(fx.keyChain.key)
        // Putting the old key back shows the stored session itself is gone, not just hidden by the
        // missing key.
        fx.keyChain.key = key
        assertEquals(emptyList<StoredSession>(), fx.session().storedSessions())
    }

    @Test
    fun `a call after destroy throws IllegalStateException`() {
        val session = fx.session()
        session.destroy()
        assertThrows<IllegalStateException> { session.isNetworkConnected() }
        val user = fx.login()
        user.close()
        assertThrows<IllegalStateException> { user.movableFolders() }
        // Even a suspend call that takes the closed user must throw IllegalStateException.
        assertThrows<IllegalStateException> { runBlocking { Mailbox.inbox(user) } }
        val stored = fx.session().storedSessions().single()
        stored.destroy()
        assertThrows<IllegalStateException> { fx.session().userContextFromSession(stored, null, null) }
    }
}
