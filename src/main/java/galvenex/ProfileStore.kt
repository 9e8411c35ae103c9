package galvenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.network.Network2
import com.ixritec.common.network.models.tips.GalveNexResponse
import com.ixritec.common.network.models.tips.TipItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The withdrawal tips from the backend (also named TipsRepository). */
object ProfileStore {
    /**
     * This scope lives as long as the process, and nothing here cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Fetched again each time a screen starts observing, so the tips follow the chosen pay system. */
    private val mutableTips = object : MutableLiveData<GalveNexResponse>() {
        override fun onActive() = refresh()
    }
    val tips: LiveData<GalveNexResponse> = mutableTips

    /** The tips of the chosen pay system. */
    val sessionObserver: LiveData<List<TipItem>> = tips.map { it.tips.toTipItems() }

    /** The extra tips. */
    val languageObserver: LiveData<List<TipItem>> = tips.map { it.extraTips.toTipItems() }

    /** Composed tips are shown only when the backend gave some. */
    val isTipsEnabled: Boolean
        get() = sessionObserver.value?.isNotEmpty() == true

    /** Fetches the tips again; a failed call keeps the last ones. */
    fun refresh() {
        scope.launch {
            Network2.getGalveNex()?.body()?.let { mutableTips.postValue(it) }
        }
    }

    /**
     * A title, subtitle, image or bullet without a value throws, and items of no known kind are
     * dropped. The flags are checked in this order, so an item flagged as both title and bullet
     * becomes a title.
     */
    private fun List<TipItemDto>.toTipItems(): List<TipItem> = mapNotNull {
        when {
            it.isTitle -> TipTitleItem(it.value!!, showCloseBtn = true)
            it.isSubtitle -> TipSubtitleItem(it.value!!)
            it.isImage -> TipImageItem(it.value!!)
            it.isBullet -> TipBulletItem(it.value!!)
            it.isSeparator -> TipSeparatorItem()
            else -> null
        }
    }
}
