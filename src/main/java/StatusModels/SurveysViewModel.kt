package StatusModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources.ListRepository
import surveys.SurveyItem

/** Keeps the loaded surveys and reports how many there are. */
class SurveysViewModel(private val repository: ListRepository<SurveyItem>) : ViewModel() {
    private val count = MutableLiveData<Int>()

    /** Reports the surveys kept from an earlier load. */
    fun load() {
        count.value = repository.items.size
    }

    fun loadItems(items: List<SurveyItem>) {
        repository.items = items
        count.value = items.size
    }

    fun countLiveData(): LiveData<Int> = count
}
