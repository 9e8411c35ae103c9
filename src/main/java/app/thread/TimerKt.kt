/*
 * Creates a Timer whose thread gets a name only when one is given.
 */
package app.thread

import java.util.Timer

fun createTimer(name: String?, isDaemon: Boolean): Timer {
    return when(name) {
        null -> Timer(isDaemon)
        else -> Timer(name, isDaemon)
    }
}
