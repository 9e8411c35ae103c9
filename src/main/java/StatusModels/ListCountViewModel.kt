package StatusModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources.ListRepository

/** Keeps a list that the offerwall loaded and reports how many items it holds. */
open class ListCountViewModel<T>(private val repository: ListRepository<T>) : ViewModel() {
    private val count = MutableLiveData<Int>()

    /** Reports the items kept from an earlier load. */
    fun load() {
        // Reads what the repository holds now; count stays unset until load or loadItems runs.
        count.value = repository.items.size
    }

    fun loadItems(items: List<T>) {
        repository.items = items
        // The count is the size of the list as given.
        count.value = items.size
    }

    fun countLiveData(): LiveData<Int> = count
}
