package api

import android.content.SharedPreferences
import ads.AdsResponse
import model.AppConfig
import offers.OfferItem
import surveys.SurveyItem
import transactions.ResourceHelper

/**
 * The offerwall API calls for the app and user ids that ResourceHelper.Builder stored in the
 * offerwall's preferences. A failed call gives null.
 */
class ApiRepository(private val prefs: SharedPreferences) {

    private val appId get() = prefs.getString("MONLIX_APP_ID", "") ?: ""
    private val userId get() = prefs.getString("MONLIX_USER_ID", "") ?: ""
    private val api get() = ApiService.api()

    suspend fun config(): AppConfig? = api.getAppConfig(appId, userId, null, null, null, null).body()

    suspend fun ads(): AdsResponse? = api.getOffers(appId, userId, "", "", "", "").body()

    suspend fun surveys(): ArrayList<SurveyItem>? = api.getSurveys(appId, userId, "", "", "", "").body()

    suspend fun campaigns(): ArrayList<OfferItem>? = api.getCampaigns(appId, userId, "", "", "", "").body()

    suspend fun transactions(page: String, status: String): ResourceHelper? =
        api.getTransactions(appId, userId, "", page, status).body()
}
