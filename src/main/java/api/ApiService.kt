/*
 * Declares the Retrofit endpoints of an offerwall backend for offers, surveys, campaigns, app
 * configuration and paged user transactions, each a suspending GET that takes its inputs as query
 * parameters. The companion builds one Retrofit service on the first api() call, using Gson
 * conversion, the shared OkHttp client and a base URL from a system property with a fallback, and
 * hands back that cached service on later calls. Callers run the methods inside a coroutine and
 * get a Response wrapper, so they must check the HTTP status themselves.
 */
package api

import ads.AdsResponse
import model.AppConfig
import offers.OfferItem
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import surveys.SurveyItem
import transactions.ResourceHelper
import java.util.ArrayList
import java.util.concurrent.TimeUnit

interface ApiService {

    companion object ApiProvider {
        /**
         * Read once when the companion is first initialised, so setting the system property after
         * that does not change an already built service.
         */
        private var baseUrl = System.getProperty("apex.offerwall.url", "https://api.monlix.com/api/")
        private var cachedService: ApiService? = null

        /**
         * One client shared by every endpoint: a connection gets up to 15 seconds to open and a
         * read may wait up to 60 seconds.
         */
        private val httpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()

        // Creates the Retrofit service once and reuses it afterwards
        fun api(): ApiService {
            if (cachedService == null) {
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .build()

                cachedService = retrofit.create(ApiService::class.java)
            }

            return cachedService!!
        }
    }

    /**
     * Returning Response means a non-2xx reply does not throw; the caller reads isSuccessful and
     * the body.
     */
    @GET("offers")
    suspend fun getOffers(
        @Query("appid") appId: String,
        @Query("userid") userId: String,
        @Query("subid") subId: String,
        @Query("age") age: String,
        @Query("gender") gender: String,
        @Query("zoneid") zoneId: String,
    ): Response<AdsResponse>

    @GET("surveys")
    suspend fun getSurveys(
        @Query("appid") appId: String,
        @Query("userid") userId: String,
        @Query("subid") subId: String,
        @Query("age") age: String,
        @Query("gender") gender: String,
        @Query("zoneid") zoneId: String,
    ): Response<ArrayList<SurveyItem>>

    @GET("campaigns")
    suspend fun getCampaigns(
        @Query("appid") appId: String,
        @Query("userid") userId: String,
        @Query("subid") subId: String,
        @Query("age") age: String,
        @Query("gender") gender: String,
        @Query("zoneid") zoneId: String,
    ): Response<ArrayList<OfferItem>>

    /**
     * Retrofit leaves out query parameters whose value is null, so callers can pass null to skip
     * those filters, and the body itself may be null.
     */
    @GET("app/config")
    suspend fun getAppConfig(
        @Query("appid") appId: String,
        @Query("userid") userId: String,
        @Query("subid") subId: Any?,
        @Query("age") age: Any?,
        @Query("gender") gender: Any?,
        @Query("zoneid") zoneId: Any?,
    ): Response<AppConfig?>

    /**
     * Transactions come back one page at a time, chosen by pageid and filtered by status.
     */
    @GET("user/transactions")
    suspend fun getTransactions(
        @Query("appid") appId: String,
        @Query("userid") userId: String,
        @Query("subid") subId: String,
        @Query("pageid") pageId: String,
        @Query("status") status: String,
    ): Response<ResourceHelper>
}
