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
import ejJ6VY.OgwE24xRVa
import gGbM_OZUb4l.H3FyKlWBES
import gGbM_OZUb4l.dfEL8sbF1Xe
import hGxufuqu4.MRKO0vVQo
import hGxufuqu4.QQR
import hGxufuqu4.ZH
import hGxufuqu4._9lbA3gb7a_
import hGxufuqu4.aH3Esq
import hGxufuqu4.aQRIUAL
import hGxufuqu4.tJ

/**
 * Endpoint declarations for one client; every method suspends and returns its body type wrapped in
 * dfEL8sbF1Xe.
 */
interface GldApi {

    /**
     * Both tokens go out as named values under the snake_case keys shown, not under the Kotlin
     * parameter names.
     */
    @aH3Esq("apex/authorize")
    suspend fun authorize(
        @MRKO0vVQo("fcm_token") fcmToken: String,
        @MRKO0vVQo("id_token") googleIdToken: String,
    ): dfEL8sbF1Xe<AuthResponse>

    /**
     * Besides the body, the caller supplies a full map for _9lbA3gb7a_, so headers built outside
     * this interface travel with sign-up.
     */
    @ZH("apex/signup")
    suspend fun signUp(
        @tJ body: MainDeviceInfoSignUpRequest,
        @MRKO0vVQo("referrer") adjustReferrer: String,
        @_9lbA3gb7a_ header: Map<String, String>,
    ): dfEL8sbF1Xe<MainUserResponse>

    @aH3Esq("apex/bonus-code/use")
    suspend fun useBonusCode(
        @MRKO0vVQo("code") code: String,
    ): dfEL8sbF1Xe<BonusCodeUseResponse>

    /**
     * The path has no "apex/" prefix, unlike most account calls, so it resolves to a different
     * location under the base URL.
     */
    @aH3Esq("track")
    suspend fun trackInstall(
        @MRKO0vVQo("advertising_id") advertisingId: String,
        @MRKO0vVQo("android_id") androidId: String,
        @MRKO0vVQo("ref") ref: String,
    ): dfEL8sbF1Xe<BaseResponse>

    @aH3Esq("apex/agreement/accept")
    suspend fun acceptAgreement(): dfEL8sbF1Xe<BaseResponse>

    /**
     * The before value is nullable, so a caller can leave the bound unset.
     */
    @aH3Esq("apex/events")
    suspend fun getEvents(
        @MRKO0vVQo("before") before: Long?
    ): dfEL8sbF1Xe<EventsListResponse>

    @aH3Esq("apex/chest/info")
    suspend fun getChestInfo(): dfEL8sbF1Xe<ChestSettingsResponseDto>

    @aH3Esq("apex/chest/attempt")
    suspend fun attemptChest(): dfEL8sbF1Xe<ChestAttemptResponse>

    /**
     * Some paths begin with "/" and others don't. Keep each one as written, because the leading
     * slash can change how it joins the base URL.
     */
    @aH3Esq("/withdrawals/v2/blackmarket")
    suspend fun getBlackmarket(
        @MRKO0vVQo("paySystemId") paySystemId: Long,
    ): dfEL8sbF1Xe<BlackmarketCommonResponse>

    @ZH("/withdrawals/v2/blackmarket/try")
    suspend fun tryBlackmarketWithdrawal(
        @tJ body: BlackmarketAttemptRequest
    ): dfEL8sbF1Xe<BlackmarketCommonResponse>

    @aH3Esq("apex/account/withdrawal")
    suspend fun getWithdrawalTips(): dfEL8sbF1Xe<GalveNexResponse>

    /**
     * Only read_news is required. The other three flags are nullable and may be left unset per
     * call.
     */
    @aH3Esq("apex/account")
    suspend fun getAccount(
        @MRKO0vVQo("read_news") readNews: Boolean,
        @MRKO0vVQo("get_blacklist") getBlackList: Boolean?,
        @MRKO0vVQo("readEvents") readEvents: Boolean?,
        @MRKO0vVQo("clientVersion") clientVersion: Int?,
    ): dfEL8sbF1Xe<MainUserResponse>

    @aH3Esq("apex/settings")
    suspend fun getAppSettings(): dfEL8sbF1Xe<AppConfigResponse>

    @aH3Esq("/cashback")
    suspend fun getCashback(): dfEL8sbF1Xe<CashbackCommonResponse>

    @ZH("/cashback/start")
    suspend fun startCashback(): dfEL8sbF1Xe<CashbackCommonResponse>

    @ZH("/cashback/take")
    suspend fun takeCashback(): dfEL8sbF1Xe<CashbackCommonResponse>

    /**
     * Callers that skip limit get 50. The "success" key is fed from a parameter named adActive, so
     * match callers by key, not by name. The before date is an Int, unlike the Long in getEvents.
     */
    @aH3Esq("withdrawals/v2")
    suspend fun withdrawalsList(
        @MRKO0vVQo("limit") limit: Int = 50,
        @MRKO0vVQo("before") previousWithdrawalDate: Int?,
        @MRKO0vVQo("success") adActive: Boolean,
    ): dfEL8sbF1Xe<WithdrawalListResponse>

    @ZH("withdrawals/v2")
    suspend fun createWithdrawal(
        @tJ body: WithdrawalCreateRequest,
    ): dfEL8sbF1Xe<WithdrawalListResponse>

    /**
     * The id fills the {id} segment, so the same withdrawal id is used for both take and activate.
     */
    @ZH("withdrawals/v2/{id}/take")
    suspend fun takeWithdrawalCode(
        @QQR("id") id: Long,
    ): dfEL8sbF1Xe<WithdrawalCodeResponse>

    @ZH("withdrawals/v2/{id}/activate")
    suspend fun activateWithdrawalCode(
        @QQR("id") id: Long,
    ): dfEL8sbF1Xe<WithdrawalCodeResponse>

    @aH3Esq("/games/v2/settings")
    suspend fun getGamesSettings(): dfEL8sbF1Xe<GamesSettingsResponse>

    @aH3Esq("/games/top")
    suspend fun getGamesTop(): dfEL8sbF1Xe<GamesTopResponse>

    /**
     * These game calls share the {gameId} segment. Some paths start with "/" and some don't, and
     * each one should stay as written.
     */
    @ZH("/games/v2/{gameId}/start")
    suspend fun startGameSession(
        @QQR("gameId") gameId: Int,
        @tJ body: GameSessionStartRequest,
    ): dfEL8sbF1Xe<GameSessionStartResponse>

    @ZH("games/v2/{gameId}/double")
    suspend fun doubleGameReward(
        @QQR("gameId") gameId: Int,
        @tJ body: GameDoubleRewardRequest,
    ): dfEL8sbF1Xe<GameSessionStartResponse>

    @ZH("/games/v2/{gameId}/finish")
    suspend fun finishGameSession(
        @QQR("gameId") gameId: Int,
        @tJ body: GameSessionFinishRequest,
    ): dfEL8sbF1Xe<GameSessionFinishResponse>

    @ZH("/games/v2/{gameId}/cancel")
    suspend fun cancelGameSession(
        @QQR("gameId") gameId: Int,
        @tJ body: GameSessionCancelRequest,
    ): dfEL8sbF1Xe<BaseResponse>

    @ZH("games/v2/{gameId}/extra")
    suspend fun requestExtraLevels(
        @QQR("gameId") gameId: Int,
        @tJ body: GameExtraLevelsRequest,
    ): dfEL8sbF1Xe<BaseResponse>

    @aH3Esq("/twitch/v2/streams")
    suspend fun getCybersportStreamers(): dfEL8sbF1Xe<CybersportStreamersResponse>

    @aH3Esq("/twitch/tournament/top")
    suspend fun getCybersportTop(): dfEL8sbF1Xe<List<CybersportUserResponse>>

    @ZH("/twitch/start")
    suspend fun startCybersport(
        @tJ body: CybersportStartUsingRequest,
    ): dfEL8sbF1Xe<CybersportUserResponse>

    /**
     * trackingId is an Int here, unlike the Long ids used for withdrawals.
     */
    @ZH("offers/trackings/{trackingId}/complete")
    suspend fun completePromoTracking(
        @QQR("trackingId") trackingId: Int,
    ): dfEL8sbF1Xe<PromoTrackResponse>

    /**
     * There is no fixed path. The whole link passed in is the request target, so it can point
     * outside the base URL.
     */
    @aH3Esq
    suspend fun getPromoDirectLink(
        @aQRIUAL link: String,
    ): dfEL8sbF1Xe<PromoDirectLinkResponse>

    /**
     * The factory builds a new client and a new GldApi each time createApi is called, so callers
     * should keep the instance.
     */
    companion object ApiFactory {

        // ClientInterceptor is added before SessionInterceptor, so it sits ahead of the session
        // step for every request.
        fun createApi(): GldApi {
            // the session interceptor reads the active session id on every request
            val client = HttpClientSetup.complete(
                HttpClientSetup.prepare(
                    OgwE24xRVa.mr50TzrFN8PKs()
                        .von(
                            ClientInterceptor()
                        )
                        .von(
                            SessionInterceptor { AppPrefKey.activeSessionId.string }
                        )
                )
            ).O4()

            // The base URL ends with "/", and the relative paths above are joined onto it.
            return H3FyKlWBES.mr50TzrFN8PKs()
                .H(client)
                .von(JmFlzhJu0.tJ.H())
                .jRtD6UUrq("https://api.service.example/")
                .Wq()
                .O4(GldApi::class.java)
        }
    }
}
