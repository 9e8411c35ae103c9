package logging

import android.util.Log

/**
 * The app's logging facade. A message with arguments is a format string; arguments given to a
 * message without a format specifier are appended to it.
 */
object ErrorLogger {
    private const val TAG = "Apex"

    fun log(message: String) = write(Log.INFO, message)

    fun log(throwable: Throwable) = write(Log.ERROR, throwable.toString(), throwable)

    fun log(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)

    fun v(message: String, vararg args: Any?) = write(Log.VERBOSE, format(message, args))

    fun debug(message: String, vararg args: Any?) = write(Log.DEBUG, format(message, args))

    fun logDebug(message: String, vararg args: Any?) = write(Log.DEBUG, format(message, args))

    fun info(message: String, vararg args: Any?) = write(Log.INFO, format(message, args))

    fun logInfo(message: String, vararg args: Any?) = write(Log.INFO, format(message, args))

    fun warning(message: String, vararg args: Any?) = write(Log.WARN, format(message, args))

    fun error(message: String) = write(Log.ERROR, message)

    fun error(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)

    fun e(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)

    fun exception(throwable: Throwable, message: String) = write(Log.ERROR, message, throwable)

    /**
     * Example: info("count", 3, null) gives "count 3 null"; info("%d left", 3) gives "3 left".
     */
    private fun format(message: String, args: Array<out Any?>): String = when {
        args.isEmpty() -> message
        // Any '%' sends the message through String.format, so a literal percent has to be written
        // as %%.
        message.contains('%') -> message.format(*args)
        else -> (listOf(message) + args).joinToString(" ")
    }

    private fun write(priority: Int, message: String, throwable: Throwable? = null) {
        // The stack trace goes into the same entry after a line break, so one Log.println writes
        // both.
        val text = if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable)
        Log.println(priority, TAG, text)
    }
}
