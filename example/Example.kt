/*
 * Runs an end-to-end demo of the native library inside a temporary directory. It writes an account
 * file, builds a session with an in-memory key chain, logs in and initializes the user. It then
 * lists a live inbox query before and after starring conversation 11, and tears down the query and
 * the user.
 */
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import uniffi.proton_mail_uniffi.MailSession
import uniffi.proton_mail_uniffi.MailUserSessionInitializationCallback
import uniffi.proton_mail_uniffi.Mailbox
import uniffi.proton_mail_uniffi.MailboxLiveQueryUpdatedCallback
import uniffi.proton_mail_uniffi.OsKeyChain

// How an app calls the bindings: log in, open the inbox, list it, star a conversation, list it again.
object Example {
    /**
     * Keeps the key only in this object's field, so get returns null until store is called and
     * again after delete, and nothing outlives the process.
     */
    class MemoryKeyChain : OsKeyChain {
        private var key: String? = null
        override fun store(key: String) { this.key = key }
        override fun get(): String? = key
        override fun delete() { key = null }
    }

    @JvmStatic
    fun main(args: Array<String>) = runBlocking {
        val root = Files.createTempDirectory("mail-example")
        val email = "alice@example.com"
        // The file is named by the login address, and its password line matches the password
        // passed to login below.
        Files.writeString(root.resolve(email), listOf("password\tsecret", "name\tAlice", "view\tconversations",
            "label\t1\tr-inbox\tsystem\tInbox", "conversation\t10\t1\t1\t0\tWelcome",
            "conversation\t11\t1\t0\t0\tYour invoice").joinToString("\n", postfix = "\n"))
        val session = MailSession.create(root.toString(), root.toString(), root.toString(), false, MemoryKeyChain(), null, null)
        val flow = session.newLoginFlow(null)
        flow.login(email, "secret")
        val user = flow.toUserContext(null)
        user.initialize(object : MailUserSessionInitializationCallback {
            override fun onStage(stage: String) = println("initialize: $stage")
        })
        val inbox = Mailbox.inbox(user)
        val query = inbox.newConversationLiveQuery(50, object : MailboxLiveQueryUpdatedCallback {
            override fun onUpdated() = println("inbox updated")
        })
        fun show() = query.value().forEach {
            println("  ${if (it.starred) "*" else " "} ${if (it.unread) "unread" else "read  "} ${it.subject}")
        }
        println("Inbox:")
        show()
        inbox.starConversations(listOf(11UL))
        println("Inbox after starring \"Your invoice\":")
        show()
        query.destroy()
        user.logout()
    }
}
