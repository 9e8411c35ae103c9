package galvenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.Network2
import com.ixritec.common.network.models.tips.GalveNexResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The withdrawal tips from the backend. */
object ProfileStore {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val mutableTips = MutableLiveData<GalveNexResponse>()
    val tips: LiveData<GalveNexResponse> = mutableTips

    /** Fetches the tips again; a failed call keeps the last ones. */
    fun refresh() {
        scope.launch {
            Network2.getGalveNex()?.body()?.let { mutableTips.postValue(it) }
        }
    }
}
