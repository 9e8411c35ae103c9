/*
 * Builds a thread that runs block, applying only the options that are set, and starts it unless
 * startNow is false.
 */
package app.thread

fun startThread(
        startNow: Boolean = true,
        isDaemon: Boolean = false,
        loader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
): Thread {
    val thread = object: Thread() {
        override fun run() {
            block()
        }
    }

    if (isDaemon) {
        thread.isDaemon = true
    }

    // The default of -1 and zero are skipped, so the thread keeps its inherited priority.
    if (priority > 0) {
        thread.priority = priority
    }

    if (name != null) {
        thread.name = name
    }

    if (loader != null) {
        thread.contextClassLoader = loader
    }

    if (startNow) {
        thread.start()
    }

    return thread
}
