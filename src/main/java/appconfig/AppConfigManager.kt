/*
 * Keeps the app config fresh by fetching it on a daemon Timer and on language changes. init must
 * be called once to register forever-observers. Foreground flag changes set the interval and
 * restart the timer, and server-state changes reschedule it. The timer runs only while start has
 * been called and the state is READY or ERROR. Each fetch runs on the IO scope, reports success to
 * StyleReader and hands the body to AppConfigHolder.
 */
package appconfig

import androidx.lifecycle.Observer
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.Network2
import app.prefs.UserPrefKey
import app.style.ServerInfo
import app.style.ServerInfo.ERROR
import app.style.ServerInfo.READY
import app.style.StyleReader
import java.util.Timer
import java.util.TimerTask

object AppConfigManager {

    private val scope = CoroutineScope(Dispatchers.IO)

    private val flagListener = Observer<Boolean> { sendLogs -> onFlagChanged(sendLogs) }

    private val stateListener = Observer<ServerInfo> { state -> onStateChanged(state) }

    private val languageListener = Observer<String> { newLang -> onLanguageChanged(newLang) }

    /**
     * The interval in milliseconds is read only when a Timer is created, so a new value takes
     * effect after stop and start.
     */
    private var updateInterval = 90_000L

    private var refreshTimer: Timer? = null

    private var state: ServerInfo? = null

    private var isActive = false

    private fun isStateReady(): Boolean {
        return state == READY || state == ERROR
    }

    private fun onLanguageChanged(newLang: String) {
        fetchAppConfig()
    }

    private fun onStateChanged(newState: ServerInfo) {
        state = newState
        rescheduleTimer()
    }

    // Refresh every 90 s while the flag is set, otherwise every 5 min; restart the timer to apply it.
    private fun onFlagChanged(sendLogs: Boolean) {
        updateInterval = if (sendLogs) 90_000L else 300_000L
        stop()
        start()
    }

    private fun rescheduleTimer() {
        // Cancels the timer whenever the manager is inactive or the state is not yet ready.
        if (!isStateReady() || !isActive) {
            refreshTimer?.cancel()
            refreshTimer = null
        }
        // While inactive, an ERROR state triggers a single fetch instead of the periodic timer.
        if (!isActive && state == ERROR) {
            fetchAppConfig()
            return
        }
        // A timer is created only when none exists, so repeated start calls don't stack timers.
        // With delay 0 it fetches at once and then every interval, for example every 90_000 ms
        // while the flag is true.
        if (isStateReady() && isActive && refreshTimer == null) {
            refreshTimer = Timer("app config update task timer", true).also { timer ->
                timer.schedule(ConfigUpdateTask(), 0, updateInterval)
            }
        }
    }

    fun start() {
        isActive = true
        rescheduleTimer()
    }

    fun stop() {
        isActive = false
        rescheduleTimer()
    }

    fun isFirstRun(): Boolean =
        UserPrefKey.isFirstRun.getBooleanBlocking() == true && AppConfigHolder.isAdsEnabled()

    /**
     * The callback runs only when a response body arrives, so a failed or empty request never
     * invokes it.
     */
    fun fetchAppConfig(callback: (() -> Unit)? = null) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val response = Network2.getAppConfig()
                StyleReader.setServerState(response != null && response.isSuccessful())
                response?.body()?.let {
                    AppConfigHolder.applyConfig(it)
                    callback?.invoke()
                }
            }
        }
    }

    fun init() = with(DevicePreferencesManager) {
        foreground.observeForever(flagListener)
        StyleReader.getState().observeForever(stateListener)
        language.observeForever(languageListener)
    }

    class ConfigUpdateTask : TimerTask() {

        override fun run() {
            fetchAppConfig()
        }

    }

}
