package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.ErrorLogger

/**
 * The app's analytics facade: events and errors go to Firebase Analytics once [init] has handed
 * it in, and to the log.
 */
object Analytics {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(analytics: FirebaseAnalytics) {
        firebaseAnalytics = analytics
    }

    fun logEvent(name: String) {
        ErrorLogger.info("event: %s", name)
        // Before init, events only reach the log.
        firebaseAnalytics?.logEvent(name, null)
    }

    /** [details] is an error body, a response or a throwable; its text goes with the event. */
    fun logError(name: String, details: Any?) {
        ErrorLogger.error("$name: $details")
        // details may be null; its text is then "null".
        firebaseAnalytics?.logEvent(name, Bundle().apply { putString("error", details.toString()) })
    }
}
