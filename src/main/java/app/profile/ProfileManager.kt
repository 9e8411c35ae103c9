/*
 * Fetches the user's profile or submits signup parameters on an IO coroutine scope, maps each
 * Retrofit response through ProfileMapper, and posts the result to one of two LiveData streams.
 * After observePreferences runs, changes in foreground state, style ready state or language each
 * call refreshProfile, but only when a non-blank active session id is stored. clearResults empties
 * both streams.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.network.Network2
import app.prefs.AppPrefKey
import app.style.StyleReader
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import com.ixritec.common.network.models.main.MainUserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

object ProfileManager {

    private val _profileResult = MutableLiveData<ProfileResult>()
    val profileResult: LiveData<ProfileResult> get() = _profileResult

    private val _updateResult = MutableLiveData<ProfileResult>()
    private val scope = CoroutineScope(Dispatchers.IO)

    val updateResult: LiveData<ProfileResult> get() = _updateResult

    private fun postProfile(response: Response<MainUserResponse>?) {
        val result = ProfileMapper.toProfileResult(response)

        // postValue is needed because this runs on an IO thread, where LiveData's setValue would
        // throw.
        _profileResult.postValue(result)
    }

    private fun postUpdate(response: Response<MainUserResponse>?) {
        val result = ProfileMapper.toSignupResult(response)

        _updateResult.postValue(result)
    }

    private fun hasActiveSession(): Boolean {
        val active = AppPrefKey.activeSessionId.getStringOrNull()
        // A null, empty or whitespace-only id counts as no session, so no refresh is started.
        return active?.isNotBlank() == true
    }

    private val preferenceObserver = Observer<Boolean> {
        refreshOnPreference(it)
    }

    private val sessionObserver = Observer<Boolean> {
        refreshOnSession(it)
    }

    private val languageObserver = Observer<String> {
        refreshOnLanguage(it)
    }

    /**
     * Observe the values that trigger a profile refresh
     */
    fun observePreferences() {

        // observeForever registers without a lifecycle owner, so these observers stay attached
        // until removed.
        DevicePreferencesManager.foreground.observeForever(preferenceObserver)

        StyleReader.readyState().observeForever(sessionObserver)

        DevicePreferencesManager.language.observeForever(languageObserver)
    }

    private fun refreshOnPreference(isForeground: Boolean) {

        if (isForeground && hasActiveSession()) {
            refreshProfile()
        }
    }

    private fun refreshOnSession(isForeground: Boolean) {

        if (isForeground && hasActiveSession()) {
            refreshProfile()
        }
    }

    private fun refreshOnLanguage(newLang: String) {
        // Unlike the other two triggers, any language value starts a refresh when a session
        // exists.
        if (hasActiveSession()) {
            refreshProfile()
        }
    }

    fun clearResults() {
       // Assigning value uses setValue, so clearResults must be called on the main thread.
       _profileResult.value = null
       _updateResult.value = null
    }

    fun refreshProfile() {

        scope.launch {
            withContext(Dispatchers.IO) {
                val response: Response<MainUserResponse>? =
                    Network2.getMainUser(true, true, true)
                // A null response is still posted, as a ProfileResult whose fields are all null.
                postProfile(response)
            }
        }
    }

    fun signup(params: Map<String, String>) {

        scope.launch {
            withContext(Dispatchers.IO) {
                val response: Response<MainUserResponse>? =
                    Network2.signUp(params)
                postUpdate(response)
            }
        }
    }
}
