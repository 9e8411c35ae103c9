package testing

import backend.BackendServer
import org.robolectric.shadows.ShadowLooper

/** Starts the backend stand-in once per test run and points the app at it (apex.backend.url). */
object TestBackend {
    fun start(): String {
        // The property marks the server as started, so later calls return the same URL.
        System.getProperty("apex.backend.url")?.let { return it }
        // Port 0 lets the system pick a free port.
        val url = BackendServer.start(0)
        System.setProperty("apex.backend.url", url)
        // Game requests go to the same server.
        System.setProperty("apex.games.url", url)
        return url
    }
}

/**
 * Runs the main looper until [condition] holds: the app's network calls run on other threads and
 * hand their results to the main thread.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // The condition is tested before the deadline, so a condition that already holds returns
        // without idling. Past the deadline, check throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        ShadowLooper.idleMainLooper()
        // Gives the network threads time to post their results.
        Thread.sleep(10)
    }
}
