/*
 * Forwards each call straight to the given AdDao, exposing its count as adCount and getAds as a
 * read-only List.
 */
package addata

import kotlinx.coroutines.flow.Flow

class AdRepository(private val adDao: AdDao) {
    val adCount: Flow<Int> = adDao.count
    suspend fun insertAll(ads: List<Ad?>?) {
        adDao.insertAll(ads)
    }

    fun getAds(page: Int): Flow<List<Ad?>> {
        return adDao.getAds(page)
    }

    suspend fun deleteAll() {
        adDao.deleteAll()
    }
}
