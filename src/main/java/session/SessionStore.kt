package session

import android.app.Activity
import app.localization.JsonProvider
import app.localization.UserSession
import app.messages.PaySystemRepository
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.profile.ApiResult
import com.google.gson.Gson
import com.ixritec.common.network.models.main.InfoMessageDto
import com.ixritec.common.network.models.main.MainUserResponse

/**
 * Keeps what a profile answer brings: the user's data in the preferences, the pay systems and the
 * player, and the messages of the administration until the user has seen them.
 */
object SessionStore {
    /**
     * A getter, so every read asks JsonProvider again rather than keeping a copy.
     */
    val gson: Gson get() = JsonProvider.parser()

    /** The maintenance message of the last profile, shown once in an alert. */
    var directLinkCache: String? = null
        private set

    /** The information message of the last profile. */
    var infoMessage: InfoMessageDto? = null
        private set

    private var linkHandled = false

    /** Applies a successful profile answer to [session] (or the stored user) and stores it. */
    fun saveProfile(result: ApiResult<MainUserResponse>, session: UserSession?, streams: List<String>? = null) {
        // An answer without data or without a user changes nothing, not even the messages.
        val response = result.data?.takeIf { it.user != null } ?: return
        // Without a session, the user stored in the preferences is the one updated.
        val profile = session ?: UserSession.fromPreferences()
        profile.applyResponse(response)
        // Saved after applyResponse, so the preferences hold the new values.
        AppPrefKey.edit().also { profile.saveToPreferences(it) }.apply()
        PaySystemRepository.updateFromProfile(profile)
        PaySystemRepository.openWebView(response.twitchConfig, streams)
        // Compared before the overwrite: a new maintenance message is shown again, while the same
        // one stays handled.
        if (response.adminMaintenanceMessage != directLinkCache) linkHandled = false
        directLinkCache = response.adminMaintenanceMessage
        infoMessage = response.adminMessage
    }

    /** Stores the label of the user's pay system in the language of [activity]. */
    fun updateLanguage(activity: Activity?, session: UserSession) {
        // Without an activity or a locale nothing is stored.
        val language = activity?.resources?.configuration?.locales?.get(0)?.language ?: return
        val paySystem = session.paySystems?.firstOrNull { it.id == session.psId } ?: return
        (paySystem.localizations[language] ?: paySystem.title)?.let { UserPrefKey.psLabel.setString(it) }
    }

    /** A null flag means the profile has no lottery; otherwise it tells whether a free try is due. */
    fun setHasFreeChestAttempt(hasFreeAttempt: Boolean?) {
        // null turns the lottery off with no free try; false turns it on with no try; true turns
        // it on with a free try.
        AppPrefKey.lotteryEnabled.setBoolean(hasFreeAttempt != null)
        AppPrefKey.hasFreeLotteryAttempt.setBoolean(hasFreeAttempt == true)
    }

    fun isLinkHandled() = linkHandled

    fun setLinkHandled(handled: Boolean) {
        linkHandled = handled
    }

    fun isInfoMessageShown() = infoMessage?.id == UserPrefKey.lastWatchedWarningMessageId.getString()

    fun setInfoMessageShown(shown: Boolean) {
        UserPrefKey.lastWatchedWarningMessageId.setString(if (shown) infoMessage?.id else "")
    }
}
