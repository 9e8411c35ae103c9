package startup

import android.content.Context
import com.google.firebase.FirebaseApp

object StartupInitializer {
    /**
     * Starts Firebase for the app; [onError] gets a message when it cannot be started.
     */
    fun initialize(context: Context, onError: (String) -> Unit) {
        // An app already started is skipped; initializeApp returns null when the resources hold no
        // Firebase options.
        if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) {
            onError("Firebase is not configured")
        }
    }
}
