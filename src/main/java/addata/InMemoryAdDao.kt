package addata

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * The ads of the offerwall, held in memory for the process. Every change sends the new count,
 * even when it equals the last one, so a reload that brings the same number is still seen.
 */
class InMemoryAdDao : AdDao {
    private val ads = ArrayList<Ad?>()
    /**
     * Replay 1 gives a new collector the latest count at once; with DROP_OLDEST, tryEmit never
     * fails.
     */
    private val counts = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val count: Flow<Int> = counts

    override suspend fun insertAll(ads: List<Ad?>?) {
        // A null list adds nothing but still sends the count.
        if (ads != null) this.ads.addAll(ads)
        counts.tryEmit(this.ads.size)
    }

    /** Pages of PAGE_SIZE ads, page 0 first; a page past the end is empty. */
    override fun getAds(page: Int): Flow<MutableList<Ad?>> =
        flow { emit(ads.drop(page * PAGE_SIZE).take(PAGE_SIZE).toMutableList()) }

    override suspend fun deleteAll() {
        ads.clear()
        counts.tryEmit(0)
    }

    companion object {
        /**
         * Page 2, for example, holds ads 20 to 29.
         */
        const val PAGE_SIZE = 10
    }
}
