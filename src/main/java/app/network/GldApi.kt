/*
 * Declares the backend calls for sign-in, account, events, chest, withdrawals, blackmarket,
 * cashback, game sessions, cybersport and promo tracking, and builds the client behind them.
 * createApi wraps an OkHttp builder with the client and session interceptors and passes it through
 * HttpClientSetup.prepare and then complete. Retrofit then generates this interface, with Gson
 * reading and writing the bodies. Because calls return Response, HTTP error statuses come back as
 * values the caller must check, while network failures still throw.
 */
package app.network

import app.http.HttpClientSetup
import app.network.interceptors.ClientInterceptor
import app.network.interceptors.SessionInterceptor
import app.prefs.AppPrefKey
import com.ixritec.common.network.models.auth.AuthResponse
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.blackmarket.BlackmarketAttemptRequest
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import com.ixritec.common.network.models.chest.ChestAttemptResponse
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import com.ixritec.common.network.models.cybersport.CybersportStartUsingRequest
import com.ixritec.common.network.models.cybersport.CybersportStreamersResponse
import com.ixritec.common.network.models.cybersport.CybersportUserResponse
import com.ixritec.common.network.models.games.GameDoubleRewardRequest
import com.ixritec.common.network.models.games.GameExtraLevelsRequest
import com.ixritec.common.network.models.games.GameSessionCancelRequest
import com.ixritec.common.network.models.games.GameSessionFinishRequest
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartRequest
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GamesSettingsResponse
import com.ixritec.common.network.models.games.GamesTopResponse
import com.ixritec.common.network.models.main.AppConfigResponse
import com.ixritec.common.network.models.main.MainDeviceInfoSignUpRequest
import com.ixritec.common.network.models.main.MainUserResponse
import com.ixritec.common.network.models.others.BonusCodeUseResponse
import com.ixritec.common.network.models.others.EventsListResponse
import com.ixritec.common.network.models.promo.PromoDirectLinkResponse
import com.ixritec.common.network.models.promo.PromoTrackResponse
import com.ixritec.common.network.models.tips.GalveNexResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Endpoint declarations for one client; every method suspends and returns its body type wrapped in
 * Response.
 */
interface GldApi {

    /**
     * Both tokens may be null; Retrofit drops a Query parameter whose value is null, so the
     * request then carries only the other one or neither.
     */
    @GET("apex/authorize")
    suspend fun authorize(
        @Query("fcm_token") fcmToken: String?,
        @Query("id_token") googleIdToken: String?,
    ): Response<AuthResponse>

    /**
     * Besides the body, the caller supplies a full map for HeaderMap, so headers built outside
     * this interface travel with sign-up.
     */
    @POST("apex/signup")
    suspend fun signUp(
        @Body body: MainDeviceInfoSignUpRequest,
        @Query("referrer") adjustReferrer: String?,
        @HeaderMap header: Map<String, String>,
    ): Response<MainUserResponse>

    /**
     * The code is required and goes in the query string, which Retrofit URL-encodes, not in a
     * body.
     */
    @GET("apex/bonus-code/use")
    suspend fun useBonusCode(
        @Query("code") code: String,
    ): Response<BonusCodeUseResponse>

    /**
     * Unlike most paths this one has no apex/ prefix; ref is always sent, while either device id
     * is left out when null.
     */
    @GET("track")
    suspend fun trackInstall(
        @Query("advertising_id") advertisingId: String?,
        @Query("android_id") androidId: String?,
        @Query("ref") ref: String,
    ): Response<BaseResponse>

    @GET("apex/agreement/accept")
    suspend fun acceptAgreement(): Response<BaseResponse>

    /**
     * A null before sends no before parameter at all, rather than an empty or zero value.
     */
    @GET("apex/events")
    suspend fun getEvents(
        @Query("before") before: Long?
    ): Response<EventsListResponse>

    @GET("apex/chest/info")
    suspend fun getChestInfo(): Response<ChestSettingsResponseDto>

    @GET("apex/chest/attempt")
    suspend fun attemptChest(): Response<ChestAttemptResponse>

    /**
     * A leading slash resolves against the host root and drops any path in the base URL; with the
     * default base URL this changes nothing, but a base URL with its own path set through
     * apex.backend.url is kept only by the routes without the slash.
     */
    @GET("/withdrawals/v2/blackmarket")
    suspend fun getBlackmarket(
        @Query("paySystemId") paySystemId: Long,
    ): Response<BlackmarketCommonResponse>

    /**
     * Answers with the same BlackmarketCommonResponse type as getBlackmarket.
     */
    @POST("/withdrawals/v2/blackmarket/try")
    suspend fun tryBlackmarketWithdrawal(
        @Body body: BlackmarketAttemptRequest
    ): Response<BlackmarketCommonResponse>

    @GET("apex/account/withdrawal")
    suspend fun getWithdrawalTips(): Response<GalveNexResponse>

    /**
     * readNews is always sent as true or false, while the three nullable flags are left out when
     * null; the keys mix snake_case and camelCase and must match the server exactly.
     */
    @GET("apex/account")
    suspend fun getAccount(
        @Query("read_news") readNews: Boolean,
        @Query("get_blacklist") getBlackList: Boolean?,
        @Query("readEvents") readEvents: Boolean?,
        @Query("clientVersion") clientVersion: Int?,
    ): Response<MainUserResponse>

    @GET("apex/settings")
    suspend fun getAppSettings(): Response<AppConfigResponse>

    /**
     * All three cashback calls share CashbackCommonResponse; start and take are POSTs without a
     * body.
     */
    @GET("/cashback")
    suspend fun getCashback(): Response<CashbackCommonResponse>

    @POST("/cashback/start")
    suspend fun startCashback(): Response<CashbackCommonResponse>

    @POST("/cashback/take")
    suspend fun takeCashback(): Response<CashbackCommonResponse>

    /**
     * A Kotlin caller that omits limit sends 50; the before cursor is an Int, and the success key
     * is bound from adActive, both dropped when null.
     */
    @GET("withdrawals/v2")
    suspend fun withdrawalsList(
        @Query("limit") limit: Int = 50,
        @Query("before") previousWithdrawalDate: Int?,
        @Query("success") adActive: Boolean?,
    ): Response<WithdrawalListResponse>

    /**
     * Creation answers with WithdrawalListResponse, the same type as the list call.
     */
    @POST("withdrawals/v2")
    suspend fun createWithdrawal(
        @Body body: WithdrawalCreateRequest,
    ): Response<WithdrawalListResponse>

    /**
     * The id fills the {id} segment, so 42 gives withdrawals/v2/42/take; take and activate both
     * return WithdrawalCodeResponse.
     */
    @POST("withdrawals/v2/{id}/take")
    suspend fun takeWithdrawalCode(
        @Path("id") id: Long,
    ): Response<WithdrawalCodeResponse>

    @POST("withdrawals/v2/{id}/activate")
    suspend fun activateWithdrawalCode(
        @Path("id") id: Long,
    ): Response<WithdrawalCodeResponse>

    @GET("/games/v2/settings")
    suspend fun getGamesSettings(): Response<GamesSettingsResponse>

    @GET("/games/top")
    suspend fun getGamesTop(): Response<GamesTopResponse>

    /**
     * gameId is substituted into the path, so 7 gives /games/v2/7/start, and Gson serializes the
     * request body.
     */
    @POST("/games/v2/{gameId}/start")
    suspend fun startGameSession(
        @Path("gameId") gameId: Int,
        @Body body: GameSessionStartRequest,
    ): Response<GameSessionStartResponse>

    /**
     * Doubling returns the start call's GameSessionStartResponse, and its path lacks the leading
     * slash that start, finish and cancel use.
     */
    @POST("games/v2/{gameId}/double")
    suspend fun doubleGameReward(
        @Path("gameId") gameId: Int,
        @Body body: GameDoubleRewardRequest,
    ): Response<GameSessionStartResponse>

    @POST("/games/v2/{gameId}/finish")
    suspend fun finishGameSession(
        @Path("gameId") gameId: Int,
        @Body body: GameSessionFinishRequest,
    ): Response<GameSessionFinishResponse>

    @POST("/games/v2/{gameId}/cancel")
    suspend fun cancelGameSession(
        @Path("gameId") gameId: Int,
        @Body body: GameSessionCancelRequest,
    ): Response<BaseResponse>

    @POST("games/v2/{gameId}/extra")
    suspend fun requestExtraLevels(
        @Path("gameId") gameId: Int,
        @Body body: GameExtraLevelsRequest,
    ): Response<BaseResponse>

    @GET("/twitch/v2/streams")
    suspend fun getCybersportStreamers(): Response<CybersportStreamersResponse>

    /**
     * Gson reads a top-level JSON array straight into the list, whose type is declared nullable as
     * a whole.
     */
    @GET("/twitch/tournament/top")
    suspend fun getCybersportTop(): Response<List<CybersportUserResponse>?>

    @POST("/twitch/start")
    suspend fun startCybersport(
        @Body body: CybersportStartUsingRequest,
    ): Response<CybersportUserResponse>

    /**
     * A POST whose only input is the trackingId path value; no body is sent.
     */
    @POST("offers/trackings/{trackingId}/complete")
    suspend fun completePromoTracking(
        @Path("trackingId") trackingId: Int,
    ): Response<PromoTrackResponse>

    @GET
    suspend fun getPromoDirectLink(
        @Url link: String,
    ): Response<PromoDirectLinkResponse>

    /**
     * The companion has a name, so both GldApi.createApi() and GldApi.ApiFactory.createApi()
     * compile.
     */
    companion object ApiFactory {

        // Each call builds a new OkHttpClient and Retrofit instance, and nothing here caches them.
        // Interceptors run in the order they are added, so ClientInterceptor sees each request
        // before SessionInterceptor does.
        fun createApi(): GldApi {
            // the session interceptor reads the active session id on every request
            val client = HttpClientSetup.complete(
                HttpClientSetup.prepare(
                    OkHttpClient.Builder()
                        .addInterceptor(
                            ClientInterceptor()
                        )
                        .addInterceptor(
                            SessionInterceptor { AppPrefKey.activeSessionId.getStringOrNull() }
                        )
                )
            ).build()

            // The base URL ends with "/", and the relative paths above are joined onto it. The
            // system property apex.backend.url points runs and tests at another server.
            return Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("apex.backend.url", "https://api.service.example/"))
                .build()
                .create(GldApi::class.java)
        }
    }
}
