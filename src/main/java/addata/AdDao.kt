/*
 * Declares bulk insert, page lookup, delete-all and a live ad count.
 */
package addata

import kotlinx.coroutines.flow.Flow

interface AdDao {
    suspend fun insertAll(ads: List<Ad?>?)

    fun getAds(page: Int): Flow<MutableList<Ad?>>

    suspend fun deleteAll()

    val count: Flow<Int>
}
