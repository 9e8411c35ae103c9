// The start command: runs the app under Robolectric from its launcher activity (AppHost), against
// the backend and offerwall stand-ins (started here unless apex.backend.url or apex.offerwall.url is
// set), and prints each screen it reaches. Commands from standard input, one a line: click <text>,
// type <text>, scroll, scroll up, wait <seconds>, back, restart, quit.
package host

import backend.BackendServer
import offerwall.OfferwallServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

object StartCommand {
    @JvmStatic
    fun main(args: Array<String>) {
        if (System.getProperty("apex.backend.url") == null) {
            val url = BackendServer.start(0)
            System.setProperty("apex.backend.url", url)
            System.setProperty("apex.games.url", url)
            println("backend stand-in: $url")
        }
        if (System.getProperty("apex.offerwall.url") == null) println("offerwall stand-in: ${OfferwallServer.start()}")
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** One run of the app on a fresh install, on a common phone's screen, driven by the lines of standard input. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppSession {
    @Test
    fun run() {
        val host = AppHost()
        var shown = ""
        fun show() {
            host.events.forEach { println("-> $it") }
            host.events.clear()
            val screen = host.screen()
            if (screen != shown) println(screen)
            shown = screen
        }
        host.start()
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "")
            try {
                when (command) {
                    "click" -> host.click(argument)
                    "type" -> host.type(argument)
                    "scroll" -> host.scroll(up = argument == "up")
                    "wait" -> argument.toDoubleOrNull()?.let(host::wait) ?: println("wait <seconds>")
                    "back" -> host.back()
                    "restart" -> host.restart()
                    "quit" -> break
                    "" -> continue
                    else -> println("commands: click <text>, type <text>, scroll, scroll up, wait <seconds>, back, restart, quit")
                }
            } catch (e: NotShown) {
                println(e.message)
            }
            shown = ""
            show()
        }
        println()
    }
}
