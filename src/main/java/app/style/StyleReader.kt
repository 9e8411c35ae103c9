/*
 * Holds the backend's last reported state as LiveData, with the application context for the
 * connectivity check. setServerState may run on any thread, because postValue delivers on the main
 * thread. The state starts empty, so readyState emits nothing before the first call, and isOnline
 * is false until init has run.
 */
package app.style

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ColorUtils.isOnline

/** The state of the backend as the app last saw it. */
enum class ServerInfo {
    READY,
    ERROR
}

/**
 * Whether the backend answers: set from each app-config fetch, read by the config refresh timer
 * and the profile refresh.
 */
object StyleReader {
    private var context: Context? = null

    private val state = MutableLiveData<ServerInfo>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getState(): LiveData<ServerInfo> = state

    /** True once the backend has answered the last config fetch. */
    fun readyState(): LiveData<Boolean> = state.map { it == ServerInfo.READY }

    /** Records the outcome of a call to the backend. */
    fun setServerState(isSuccessful: Boolean) {
        state.postValue(if (isSuccessful) ServerInfo.READY else ServerInfo.ERROR)
    }

    fun isOnline(): Boolean = context?.isOnline == true
}
