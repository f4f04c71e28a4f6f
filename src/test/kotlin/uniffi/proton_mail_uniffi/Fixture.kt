/*
 * Builds a throwaway app install for each instance: a temporary root with session, user and log
 * folders, an in-memory key chain, and helpers that write account files and open sessions. login
 * chains session creation, the login flow, conversion to a user context and initialization in one
 * blocking call. Calls records each callback it receives by name, so tests can check which
 * callbacks fired and in what order.
 */
package uniffi.proton_mail_uniffi

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking

// Folders for one app install, account files for the stand-in's server, and an in-memory key chain.
class Fixture {
    val root: File = Files.createTempDirectory("mail").toFile()
    val sessionDir = File(root, "sessions").apply { mkdirs() }
    val userDir = File(root, "users").apply { mkdirs() }
    val logDir = File(root, "logs").apply { mkdirs() }
    val keyChain = KeyChain()

    init {
        // Cleanup waits for JVM exit, so files written during a test stay readable until the whole
        // run ends.
        Runtime.getRuntime().addShutdownHook(Thread { root.deleteRecursively() })
    }

    /**
     * Holds one key in memory; delete sets it to null, which tests check directly.
     */
    class KeyChain(var key: String? = null) : OsKeyChain {
        override fun store(key: String) { this.key = key }
        override fun get(): String? = key
        override fun delete() { key = null }
    }

    class Calls : MailboxLiveQueryUpdatedCallback, MailSettingsUpdated, SessionCallback {
        val seen = mutableListOf<String>()
        override fun onUpdated() { seen += "updated" }
        override fun onSessionRefresh() { seen += "refresh" }
        override fun onSessionDeleted() { seen += "deleted" }
        override fun onRefreshFailed() { seen += "refreshFailed" }
        override fun onError(message: String) { seen += "error" }
    }

    fun account(email: String) = File(userDir, email)

    /**
     * Each line ends with a newline, including the last, and fields inside a line are
     * tab-separated, as in alice below.
     */
    fun writeAccount(email: String, vararg lines: String) = account(email).writeText(lines.joinToString("") { "$it\n" })

    fun session(keyChain: OsKeyChain = this.keyChain, network: NetworkStatusChanged? = null) =
        MailSession.create(sessionDir.path, userDir.path, logDir.path, false, keyChain, null, network)

    /**
     * The same Calls object, if given, serves as the callback for both the login flow and the user
     * context. The MailSession used is not returned, so tests that need to change it build the
     * flow themselves.
     */
    fun login(email: String = ALICE, password: String = "secret", calls: Calls? = null): MailUserSession = runBlocking {
        val flow = session().newLoginFlow(calls)
        flow.login(email, password)
        flow.toUserContext(calls).also { it.initialize(stages) }
    }

    val stages = object : MailUserSessionInitializationCallback {
        override fun onStage(stage: String) {}
    }

    companion object {
        const val ALICE = "alice@example.com"

        // Inbox holds 10 and 11; Work holds 12; the Red label is on 11.
        fun Fixture.alice() = writeAccount(ALICE,
            "password\tsecret", "name\tAlice", "view\tconversations",
            "label\t1\tr-inbox\tsystem\tInbox", "label\t2\tr-archive\tsystem\tArchive",
            "label\t3\tr-work\tfolder\tWork", "label\t4\tr-red\tlabel\tRed",
            "conversation\t10\t1\t1\t0\tHello", "conversation\t11\t1,4\t0\t1\tReport",
            "conversation\t12\t3\t0\t0\tPlans",
            "message\t100\t10\tHello", "message\t101\t11\tReport", "message\t102\t11\tRe: Report",
            "message\t103\t12\tPlans",
            "attachment\t200\t100\ttext/plain\tk1:1700000000\tnote.txt\thi there",
            "attachment\t201\t101\ttext/plain\t-\tplain.txt\tunsigned")
    }
}
