/*
 * Runs the app's startup sequence and picks the first screen the user sees. onCreate records
 * whether a home-screen widget exists; on the very first start it reads the Play install referrer
 * and posts any non-organic value before calling startApp, otherwise it calls startApp directly.
 * startApp either logs out or launches AuthorizeActivity, and each child screen reports back
 * through onActivityResult by request code. Profile and login results arrive through two LiveData
 * observers on ProfileManager and lead to signup tracking, the invite code screen, the agreement
 * screen, a promo offer or MainActivity. The fields toScreen, dataUri, promoOffer and
 * logoutRequested carry state between these steps, and observers are removed before screens whose
 * results must not be handled here.
 */
package com.ixritec.common.gui.activities

import analytics.Analytics
import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.Observer
import app.update.session.AppUpdateStateHolder
import app.update.session.SessionRequiredState
import com.ixritec.common.gui.activities.auth.AuthorizeActivity
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.gui.widget.GldWidgetProvider
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.main.OfferDto
import logging.ErrorLogger
import app.network.Network2
import app.messages.PaySystemRepository
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.profile.ApiResult
import app.profile.ProfileResult as LoginResult
import app.profile.ProfileManager
import app.profile.ProfileResult
import com.android.installreferrer.api.InstallReferrerClient as ReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener as ReferrerStateListener
import tracking.TrackingParams
import session.SessionStore as UserDataManager
import app.widget.WidgetManager

class LaunchActivity : BaseActivity() {

    companion object {

        private val TAG: String = LaunchActivity::class.java.name

        /**
         * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK drops the existing task so startup runs afresh;
         * onCreate copies the "to_screen" extra into toScreen, which is later handed to
         * MainActivity.
         */
        fun createMainMenuIntent(context: Context) = Intent(context.applicationContext, LaunchActivity::class.java).apply {
            putExtra("to_screen", "MAIN_MENU")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        /**
         * The target class is the caller's choice; the "logout" extra is read in startApp, which
         * then runs logout() instead of starting authorization.
         */
        fun createLogoutIntent(context: Context, c: Class<*>) = Intent(context.applicationContext, c).apply {
            putExtra("logout", true)
        }

    }

    /**
     * Target screen name for MainActivity, taken from the launching intent.
     */
    private var toScreen: String? = null
    private var referrerClient: ReferrerClient? = null
    /**
     * Launch intent data; its "ref" query parameter becomes the referral code in
     * handleProfileResponse.
     */
    private var dataUri: Uri? = null
    /**
     * Set in updateInternalData and checked in onLoginCompleted to decide whether PromoActivity is
     * shown before MainActivity.
     */
    private var promoOffer: OfferDto? = null
    private var logoutRequested: Boolean = false
    /**
     * While a logout is in progress, profile results are ignored; the flag is cleared again when
     * the authorization result (request 10) returns.
     */
    private val loginObserver = Observer<ProfileResult?> { result ->
        if (!logoutRequested && result != null) {
            handleProfileResponse(result)
        }
    }
    /**
     * Null values are skipped, so only actual login responses reach onLoginResponse.
     */
    private val sessionObserver = Observer<LoginResult?> { r ->
        r?.let { onLoginResponse(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached first so results produced by any later step are delivered to this
        // activity.
        subscribeObservers()
        ErrorLogger.info("start launching")
        // A saved state carrying "change_state" means the startup flow already ran in this
        // instance, and running it again would launch a second authorization screen.
        if (savedInstanceState != null && savedInstanceState.getBoolean("change_state")) {
            ErrorLogger.info("change state")
            return
        } else {
            with(intent) {
                if (hasExtra("to_screen")) {
                    toScreen = getStringExtra("to_screen")
                }
            }
        }
        // While the update holder requires a session, startup stops here and nothing further is
        // launched.
        if (AppUpdateStateHolder.currentState is SessionRequiredState) {
            return
        } else {
            val manager = AppWidgetManager.getInstance(this)
            val ids = manager
                    .getAppWidgetIds(ComponentName(this, GldWidgetProvider::class.java))
            // Widgets count as enabled when at least one GldWidgetProvider instance is placed on
            // the home screen.
            WidgetManager.setWidgetsEnabled(ids.isNotEmpty())
            val boolean = AppPrefKey.firstStart
            // The first-start flag is cleared before the referrer is read, so the referrer step
            // runs only once even if it later fails.
            if (boolean.getBooleanValue()) {
                ErrorLogger.info("update first start pref")
                boolean.setBoolean(false)
                startReferralsSetup()
            } else {
                ErrorLogger.info("start app")
                startApp()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("change_state", true)
        super.onSaveInstanceState(outState)
    }

    private fun startReferralsSetup() {
        ErrorLogger.info("start referrals setup")
        try {
            referrerClient = ReferrerClient.newBuilder(this).build()
            referrerClient!!.startConnection(object : ReferrerStateListener {

                // Codes other than 0 start the app without reading the referrer.
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // 0 means the referrer connection was set up
                    when (responseCode) {
                        0 -> {
                            ErrorLogger.info("referrer install succeeded")
                            saveReferrals()
                        }
                        else -> {
                            ErrorLogger.info("referrer install not succeeded")
                            startApp()
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    ErrorLogger.info("referrer service disconnected, starting app")
                    startApp()
                }
            })
        } catch (e: Exception) {
            ErrorLogger.exception(e, "error with referrer install!")
            startApp()
        }
    }

    private fun saveReferrals() {
        ErrorLogger.info("start saving referrals")
        // A RemoteException while reading ends the referrer step and continues straight to
        // startApp.
        val referrer = try {
            referrerClient!!.installReferrer
        } catch (e: RemoteException) {
            ErrorLogger.exception(e, "error while taking installReferrer")
            startApp()
            return
        }

        // Referrers containing the organic Play source marker are not saved; a null referrer or an
        // organic one falls through to the startApp call at the end.
        referrer?.installReferrer?.let { referrerString ->
            if (!referrerString.contains("utm_source=google-play&utm_medium=organic")) {
                ErrorLogger.info("save referrer")
                AppPrefKey.playReferrer.setString(referrerString)
                // The tracking request runs off the main thread, and startApp then runs on the
                // main thread whatever the result, so a failed save does not stop startup.
                launchCoroutine(block = {
                    val apiResult = Network2.saveAndroidTracking(referrerString)
                    if (apiResult) {
                        ErrorLogger.info(LaunchActivity::class.java.name, "Referrer is saved")
                    } else {
                        ErrorLogger.warning(LaunchActivity::class.java.name, "Error at save track referrer")
                    }

                    launchOnMain {
                        startApp()
                    }
                })
                // Returning here keeps the fall-through startApp below from running a second time.
                return
            }
        }

        ErrorLogger.info("referrer organic or empty, start app")
        startApp()
    }

    private fun startApp() {
        // Null-safe, because the referrer client exists only when the first-start branch ran.
        referrerClient?.endConnection()
        logoutRequested = intent?.getBooleanExtra("logout", false) ?: false
        intent?.let {
            dataUri = it.data
        }
        ErrorLogger.info("starting app with intent data:\n logout: %s", logoutRequested.toString())
        if (logoutRequested) {
            logout()
        } else {
            // The first authorization attempt is automatic; a cancelled automatic attempt is
            // retried as a manual one in onActivityResult.
            startAuthorization(true)
        }
    }

    private fun refreshUserSession() {
        ErrorLogger.info("starting refreshing user session")
        // Observers are re-attached before the auto-login screen, whose result comes back as
        // request 11.
        subscribeObservers()
        startActivityForResult(AuthorizeActivity.createAutoLoginIntent(), 11)
    }

    /**
     * Builds the signup parameters: "gname" and "ref" only when not null, and "get_promo" always
     * "true". For example, game name "abc" with no ref gives {gname=abc, get_promo=true}.
     */
    private fun trackLogin(utmString: String?, refCode: String?) {
        ErrorLogger.info("start logging")
        val map = HashMap<String, String>()
        TrackingParams.putIfNotNull(map, "gname", utmString)
        TrackingParams.putIfNotNull(map, "ref", refCode)
        map["get_promo"] = "true"
        ProfileManager.signup(map)
    }

    private fun onLoginResponse(it: ApiResult<MainUserResponse>) {
        if (it.success == true && it.data?.user != null) {
            // The profile is saved at once without a games list; updateInternalData saves it
            // again, with the filtered streams when they were fetched.
            UserDataManager.saveProfile(it, null)
            // Filtered streams are fetched only when the stream player's session exists. Otherwise
            // the data is saved without a games list.
            if (PaySystemRepository.rawSession != null) {
                // Streams are fetched off the main thread, and updateInternalData is run on the
                // main thread because it starts activities.
                launchCoroutine(block = {
                    val filteredStreams = Network2.getFilteredStreams()
                    launchOnMain {
                        updateInternalData(it, filteredStreams)
                    }
                })
            } else {
                updateInternalData(it)
                return
            }
        } else {
            ErrorLogger.error("login error")
            // The raw base response is serialized with the shared Gson instance for the analytics
            // error event.
            Analytics.logError("Start Login Error", UserDataManager.gson.toJson(it.baseResponse))
            handleRequestError(it)
        }
    }

    private fun handleRequestError(it: ApiResult<MainUserResponse>) {
        // Only a successful response carrying a session-expired exception triggers a session
        // refresh; any other error is only logged, and no further screen is opened.
        if (it.success == true && it.data?.hasException() == true && it.data?.exception!!.isSessionExpired) {
            ErrorLogger.info("session expired")
            refreshUserSession()
        } else {
            ErrorLogger.error("Request error")
        }
    }

    private fun handleProfileResponse(result: ApiResult<MainUserResponse>) {
        if (result.success == true) {
            val profileResponse = result.data!!
            if (!profileResponse.hasException()) {
                val userDto = profileResponse.user!!
                // With a deep link such as "...?ref=XYZ", the code "XYZ" is passed along with the
                // user's game name.
                if (dataUri == null) {
                    trackLogin(userDto.gameName, null)
                } else {
                    val uri = dataUri!!
                    trackLogin(userDto.gameName, uri.getQueryParameter("ref"))
                }
            } else {
                // An unknown user is sent to the invite code screen (request 1), with both
                // observers removed while it is open; its result re-subscribes them and calls
                // trackLogin.
                if (profileResponse.exception?.isUserNotFound == true) {
                    subscribeObservers()
                    val intent = Intent()
                    intent.setClass(applicationContext, InviteCodeActivity::class.java)
                    ProfileManager.profileResult.removeObservers(this)
                    ProfileManager.updateResult.removeObservers(this)
                    startActivityForResult(intent, 1)
                    Analytics.logEvent("Show Refcode")
                } else {
                    Analytics.logError("Start Profile Error", UserDataManager.gson.toJson(result.baseResponse))
                    handleRequestError(result)
                }
            }
        } else {
            Analytics.logError("Start Profile Error", UserDataManager.gson.toJson(result.baseResponse))
            handleRequestError(result)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ErrorLogger.info("on activity result with request code %d and result code %d", requestCode, resultCode)
        // Request codes: 10 authorization, 1 invite code, 11 session refresh, 30 agreement, 40
        // promo offer; anything else goes to the base class.
        when (requestCode) {
            // authorization
            10 -> {
                logoutRequested = false
                // With no result data or no "auto" extra, the attempt counts as automatic. A
                // cancelled automatic attempt is retried once with auto=false; a cancelled manual
                // attempt finishes this activity.
                val isAuto = data == null || data.getBooleanExtra("auto", true)
                if (resultCode == Activity.RESULT_OK) {
                    ProfileManager.refreshProfile()
                } else if (resultCode == Activity.RESULT_CANCELED && isAuto) {
                    startAuthorization(false)
                } else {
                    finish()
                }
            }
            // invite code
            1 -> {
                subscribeObservers()
                if (resultCode == Activity.RESULT_OK) {
                    Analytics.logEvent("use_refcode")
                    trackLogin(null, data?.getStringExtra("refCode"))
                } else {
                    trackLogin(null, null)
                }
            }
            // session refresh
            11 -> {
                // A cancelled session refresh does nothing further.
                if (resultCode == Activity.RESULT_OK) {
                    ProfileManager.refreshProfile()
                }
            }
            // agreement
            30 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onLoginCompleted()
                } else {
                    finish()
                }
            }
            // promo offer
            40 -> {
                // Any promo result, including cancel, continues to MainActivity.
                openMainActivity()
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun updateInternalData(it: ApiResult<MainUserResponse>, gamesList: List<String>? = null) {
        ErrorLogger.info("updating internal data")
        val mainUserResponse = it.data
        // Dereferencing with !! requires response data here; onLoginResponse calls this only after
        // checking that success is true and the user is present.
        promoOffer = mainUserResponse!!.promoData

        UserDataManager.saveProfile(it, null, gamesList)

        UserDataManager.setHasFreeChestAttempt(mainUserResponse.hasFreeChestAttempt)
        val nextFreeChestAttempt = mainUserResponse.nextFreeChestAttempt
        if (nextFreeChestAttempt != null) {
            // The value is stored as a long in milliseconds under millisToNextChest.
            AppPrefKey.millisToNextChest.setLong(nextFreeChestAttempt.toLong())
        }
        if (mainUserResponse.isUserAgreementReady == true) {
            AppPrefKey.agreementAvailable.setBoolean(true)
        }
        // A null agreementAccepted counts as accepted, so only an explicit false leads to the
        // agreement screen.
        if (mainUserResponse.user!!.agreementAccepted == null || mainUserResponse.user!!.agreementAccepted!!) {
            onLoginCompleted()
        } else {
            ErrorLogger.info("start agreement activity showing")
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // The agreement screen is opened only when it is not already the top activity of the
            // current task, so it is not stacked twice.
            val componentName = manager.getRunningTasks(1)[0].topActivity
            if (componentName?.className != AgreementActivity::class.java.name) {
                openAgreement()
            }
        }
    }

    private fun logout() {
        ErrorLogger.info("starting logout")
        // Logout clears user preferences, cashback counters and the active session id, and empties
        // the widget's cashback display before opening the logout authorization screen as request
        // 10.
        UserPrefKey.clearKeys()
        subscribeObservers()
        AppPrefKey.cashbackTotalCount.remove()
        AppPrefKey.activeSessionId.remove()
        AppPrefKey.cashbackCount.remove()
        WidgetManager.updateCashback(null, null)
        startActivityForResult(AuthorizeActivity.createLogoutIntent(), 10)
    }

    /**
     * Calling this again does not add duplicate observers: profileResult observers are removed
     * first, and LiveData ignores re-adding the same observer for the same owner. ProfileManager
     * results are cleared before profileResult is observed again.
     */
    private fun subscribeObservers() {
        ProfileManager.profileResult.removeObservers(this)
        ProfileManager.clearResults()
        ProfileManager.profileResult.observe(this, loginObserver)

        ProfileManager.updateResult.observe(this, sessionObserver)
    }

    private fun startAuthorization(auto: Boolean) {
        ErrorLogger.info("starting authorization with auto=%s", auto)
        startActivityForResult(AuthorizeActivity.createLoginIntent(auto), 10)
    }

    private fun openAgreement() {
        val intent = Intent(applicationContext, AgreementActivity::class.java)
        // SINGLE_TOP reuses an agreement screen that is already on top instead of creating
        // another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        ProfileManager.profileResult.removeObservers(this)
        ProfileManager.updateResult.removeObservers(this)
        startActivityForResult(intent, 30)
        Analytics.logEvent("Show Agreement")
    }

    private fun openMainActivity() {
        val intent = MainActivity.createIntent(applicationContext, toScreen)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        ProfileManager.profileResult.removeObservers(this)
        ProfileManager.updateResult.removeObservers(this)
        // Request 20 has no branch in onActivityResult, so its result goes to the base class.
        startActivityForResult(intent, 20)
    }

    private fun openPromoOffer() {
        promoOffer?.let {
            ErrorLogger.info("show promo offer")
            val promoIntent = PromoActivity.createIntent(this, it)
            promoIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NO_HISTORY keeps the promo screen out of the back stack once the user leaves it.
            promoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            ProfileManager.profileResult.removeObservers(this)
            ProfileManager.updateResult.removeObservers(this)
            startActivityForResult(promoIntent, 40)
        }
    }

    override fun finishFromChild(child: Activity) {
        // A finishing child does not finish this activity
    }

    /**
     * When a promo offer exists, this activity stays open so it can receive the promo result
     * (request 40), which then opens MainActivity; without an offer, MainActivity is opened and
     * this activity finishes immediately.
     */
    private fun onLoginCompleted() {
        ErrorLogger.info("login completed with %s promoOffer", if (promoOffer == null) "empty" else "not empty")
        if (promoOffer != null) {
            openPromoOffer()
        } else {
            ErrorLogger.info("start main activity")
            openMainActivity()
            finish()
        }
    }

}
