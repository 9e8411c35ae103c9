package app.resources

import StatusModel.AppPreferences
import addata.AdRepository
import addata.InMemoryAdDao
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sysalin.ui.activities.LoadingScreenActivity
import offers.OfferItem
import surveys.SurveyItem

/**
 * The offerwall's entry point for the app: Builder stores the app's and the user's ids for the
 * API calls, show opens the wall. It also holds the lists that the wall loads.
 */
object ResourceHelper {
    /**
     * Held in this object, so the lists last for the process and every screen reads the same
     * instance.
     */
    private val offers = ListRepository<OfferItem>()
    private val surveys = ListRepository<SurveyItem>()
    private val ads = AdRepository(InMemoryAdDao())

    fun getServerInfo(): ListRepository<OfferItem> = offers

    fun getSurveyRepository(): ListRepository<SurveyItem> = surveys

    fun getAdsRepository(): AdRepository = ads

    fun show(context: Context) {
        val intent = Intent(context, LoadingScreenActivity::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class Builder {
        /**
         * Empty until set; build stores whatever is held, empty strings included.
         */
        private var appId = ""
        private var userId = ""

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setUserId(userId: String) = apply { this.userId = userId }

        fun build(activity: Activity) {
            val prefs = AppPreferences.getPreferences(activity, "MONLIX_SHARED_PREFERENCES")
            // apply writes to disk in the background; readers of the preferences see the values at
            // once.
            prefs.edit().putString("MONLIX_APP_ID", appId).putString("MONLIX_USER_ID", userId).apply()
        }
    }
}
