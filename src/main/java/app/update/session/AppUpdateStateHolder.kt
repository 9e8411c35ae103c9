/*
 * Holds the current app update state for observers, starting at IdleState; setState posts
 * asynchronously, so currentState may briefly lag.
 */
package app.update.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object AppUpdateStateHolder {
    private val mutableState = MutableLiveData<AppUpdateState>(IdleState)
    val state: LiveData<AppUpdateState> = mutableState
    val currentState: AppUpdateState?
        get() = state.value

    fun setState(newState: AppUpdateState) {
        mutableState.postValue(newState)
    }
}
