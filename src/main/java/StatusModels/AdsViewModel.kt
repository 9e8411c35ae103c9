package StatusModels

import addata.Ad
import addata.AdRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Replaces the stored ads with the loaded ones and reports the stored count. */
class AdsViewModel(private val repository: AdRepository) : ViewModel() {
    private val count = MutableLiveData<Int>()

    /** Follows the stored count from now on. */
    fun load() {
        // Each call starts one more collector, so calling load twice sets count twice per change.
        viewModelScope.launch { repository.adCount.collect { count.value = it } }
    }

    fun loadItems(items: List<Ad>) {
        // deleteAll finishes before insertAll starts, so the stored ads are replaced, not added
        // to.
        viewModelScope.launch {
            repository.deleteAll()
            repository.insertAll(items)
        }
    }

    fun countLiveData(): LiveData<Int> = count
}
