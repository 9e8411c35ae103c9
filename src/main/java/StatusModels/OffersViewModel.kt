package StatusModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources.ListRepository
import offers.OfferItem

/** Keeps the loaded offers for the offers tab and reports how many there are. */
class OffersViewModel(private val repository: ListRepository<OfferItem>) : ViewModel() {
    private val count = MutableLiveData<Int>()

    /** Reports the offers kept from an earlier load. */
    fun load() {
        count.value = repository.items.size
    }

    fun loadItems(items: List<OfferItem>) {
        repository.items = items
        count.value = items.size
    }

    fun countLiveData(): LiveData<Int> = count
}
