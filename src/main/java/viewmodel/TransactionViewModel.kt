/*
 * Pages through repository.transactions(page, sort), collecting the results in loaded and
 * publishing a copy. reload restarts at page 0, and loadMore asks for the next page only when idle
 * and hasMore is true. After every fetch, failed or not, the inherited title, visible and enabled
 * fields follow the count.
 */
package viewmodel

import StatusModel.AppRegistry
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiRepository
import kotlinx.coroutines.launch
import logging.ErrorLogger
import res.R
import transactions.Transaction

/**
 * The user's transaction history, page by page, for one status choice of AppRegistry.sortOptions.
 * search holds the number of the last page loaded, "0" after a fresh load.
 */
class TransactionViewModel(
    private val repository: ApiRepository,
    application: Application
) : DetailViewModel(application) {

    private val loaded = ArrayList<Transaction>()
    val transactions = MutableLiveData<ArrayList<Transaction>>()
    val isRefreshing: LiveData<Boolean> = loading
    val hasMore = MutableLiveData(false)
    val search = MutableLiveData("0")

    private var sort = AppRegistry.sortOptions.first()
    private var page = 0

    fun setSort(sort: String) {
        this.sort = sort
    }

    /**
     * page and search are left as they are.
     */
    fun clearTransactions() {
        loaded.clear()
        hasMore.value = false
        transactions.value = ArrayList()
    }

    fun reload() {
        page = 0
        fetch()
    }

    fun loadMore() {
        if (loading.value == true || hasMore.value != true) return
        page++
        fetch()
    }

    private fun fetch() {
        // The page asked for is kept, since page may change before the response arrives.
        val requested = page
        loading.value = true
        viewModelScope.launch {
            val response = try {
                repository.transactions(requested.toString(), sort)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
            loading.value = false
            // If page 3 fails and page is still 3, it drops back to 2, so the next loadMore asks
            // for page 3 again.
            if (response == null && requested > 0 && page == requested) page = requested - 1
            if (response != null) {
                // Page 0 replaces the list; later pages append to it.
                if (requested == 0) loaded.clear()
                loaded.addAll(response.transactions ?: emptyList())
                hasMore.value = response.hasMore
                search.value = requested.toString()
                // A copy, so that the list adapter can tell the old size from the new one.
                transactions.value = ArrayList(loaded)
            }
            title.value = getApplication<Application>().getString(R.string.offerwall_transactions_shown, loaded.size)
            visible.value = loaded.isNotEmpty()
            enabled.value = loaded.isEmpty()
        }
    }
}
