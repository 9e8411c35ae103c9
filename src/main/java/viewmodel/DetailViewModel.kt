package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * What list_layout binds: the progress while loading, the empty text (enabled), the list
 * (visible) and the footer text (title).
 */
abstract class DetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Start values: no progress, no empty text, no list; title stays null until a load sets it.
     */
    val loading = MutableLiveData(false)
    val enabled = MutableLiveData(false)
    val title = MutableLiveData<String>()
    val visible = MutableLiveData(false)
}
