package StatusModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import StatusModel.AppRegistry
import StatusModel.LayoutProvider
import ads.AdsResponse
import api.ApiRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.ErrorLogger
import model.AppConfig
import offers.OfferItem
import res.R
import surveys.SurveyItem

/**
 * Loads the offerwall's config and its three lists at once for the loading screen, which binds the
 * progress (count), the theme (status), the message and its own visibility (flag) from here.
 */
class LoadingViewModel(
    private val repository: ApiRepository,
    application: Application,
    vpnActive: Boolean
) : AndroidViewModel(application) {

    /**
     * A field is null when its call failed.
     */
    class Result(
        private val config: AppConfig?,
        private val surveys: List<SurveyItem>?,
        private val ads: AdsResponse?,
        private val offers: List<OfferItem>?
    ) {
        fun config() = config
        fun surveys() = surveys
        fun ads() = ads
        fun offers() = offers
    }

    private val result = MutableLiveData<Result>()
    val status = MutableLiveData<LayoutProvider>()
    /**
     * Runs from 0 to 100: each of the four calls adds 25, and complete sets 100.
     */
    val count = MutableLiveData(0)
    /**
     * True while the loading screen shows; complete clears it.
     */
    val flag = MutableLiveData(true)
    val message = MutableLiveData<String>()

    init {
        // Offers done behind a VPN may go uncredited: the user is told, and the wall still loads.
        if (vpnActive) message.value = application.getString(R.string.offerwall_vpn_warning)
        // Runs from init, so loading starts as soon as the ViewModel is made.
        load()
    }

    fun configLiveData(): LiveData<Result> = result

    private fun load() {
        viewModelScope.launch {
            // The four calls run at once; the await order only sets the order the results are read
            // in.
            val config = async { counted { repository.config() } }
            val surveys = async { counted { repository.surveys() } }
            val ads = async { counted { repository.ads() } }
            val offers = async { counted { repository.campaigns() } }
            val loaded = Result(config.await(), surveys.await(), ads.await(), offers.await())
            // One failed call stops the load: no theme or result is posted, only the error
            // message, which replaces a VPN warning.
            if (loaded.config() == null || loaded.surveys() == null || loaded.ads() == null || loaded.offers() == null) {
                message.value = getApplication<Application>().getString(R.string.offerwall_load_error)
                return@launch
            }
            // A theme name missing from AppRegistry.themes posts null.
            status.value = AppRegistry.themes[loaded.config()!!.themeName]
            result.value = loaded
        }
    }

    /** Each of the four calls moves the progress a quarter of the way; a failed call gives null. */
    private suspend fun <T> counted(call: suspend () -> T?): T? {
        val value = try {
            call()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
        // Failed calls count as well, so after all four the progress is 100 either way.
        count.value = (count.value ?: 0) + 25
        return value
    }

    fun complete() {
        count.value = 100
        flag.value = false
    }
}
