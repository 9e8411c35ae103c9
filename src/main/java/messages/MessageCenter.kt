package messages

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/** The notification channel that the app's push messages are shown on. */
object MessageCenter {
    const val CHANNEL_ID = "messages"

    fun init(application: Application) {
        // Notification channels exist only from API 26; earlier versions post without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = application.getSystemService(NotificationManager::class.java)
        // Calling this again with the same id updates the channel instead of adding another.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
