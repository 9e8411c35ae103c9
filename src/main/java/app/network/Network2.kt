/*
 * Wraps one API service instance, created when the object is first used, and exposes suspend calls
 * for auth, chest, cybersport, games, cashback, promo, withdrawal and install-tracking endpoints.
 * Most calls go through safetyCall or safetyListCall, which turn any thrown exception into a
 * logged null, so callers get a nullable Response and must tell a null result (the call threw)
 * apart from an unsuccessful HTTP response. extractResponse then turns such a result into either
 * its body or an error dialog on an Activity. The methods near the end call the service directly,
 * so their exceptions reach the caller. Downloads run on the IO dispatcher through writeFile and
 * downloadFile.
 */
package app.network

import android.app.Activity
import android.provider.Settings
import app.dialog.showResponseErrorDialog
import app.messages.Messages
import app.prefs.AppPrefKey
import app.prefs.UserPrefKey
import app.localization.AppHelper.parseBaseResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixritec.common.gui.IxriTecApplication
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
import com.ixritec.common.network.models.cybersport.CybersportUserState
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
import com.ixritec.common.network.models.promo.PromoTrackResponse
import com.ixritec.common.network.models.tips.GalveNexResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse
import http.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import retrofit2.Response
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder

/**
 * A singleton object, so every method below shares the same service instance.
 */
object Network2 {

    private val service = GldApi.createApi()

    /**
     * Returns the same instance that the wrapped calls use, for callers that need endpoints not
     * exposed here.
     */
    fun getService(): GldApi = service

    /**
     * Reads the advertising id through Google Play services for the application context. Any
     * exception is logged and turned into null, so callers must treat the id as optional.
     */
    private fun getAdvertisingId(): String? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(IxriTecApplication.instance).id
        }catch (err: Exception){
            ErrorLogger.error("getAdvertisingId error: $err")
            null
        }
    }

    /**
     * Collects channel usernames in a fixed order: the user's own stream if it is ONLINE, then
     * ONLINE registered streamers, then every live entry. A failed call or a null body gives an
     * empty list.
     */
    suspend fun getFilteredStreams(): List<String> {
        val result = mutableListOf<String>()

        getCybersportStreamers()?.body()?.let {
            it.userStream?.takeIf { s ->  s.state == CybersportUserState.ONLINE }?.let { s ->
                result.add(s.extractUsername())
            }
            result.addAll(it.registered
                .filter { t -> t.state == CybersportUserState.ONLINE }
                .map { t -> t.extractUsername() })
            // Live entries are not filtered by state, and a name already added above is added
            // again.
            result.addAll(it.live.map { x -> x.extractUsername() })
        }

        return result
    }

    /**
     * Keeps the text after the last '/', so "a/b/chan" gives "chan". With no '/', lastIndexOf is
     * -1 and the whole string is returned, and a trailing slash gives an empty string.
     */
    private fun CybersportUserResponse.extractUsername(): String {
        return this.channelUrl.substring(this.channelUrl.lastIndexOf('/') + 1)
    }

    /**
     * The list-bodied twin of safetyCall. A null result means the block threw, while an HTTP error
     * still comes back as a Response.
     */
    private suspend fun <T : BaseResponse?> safetyListCall(block: suspend () -> Response<List<T>?>?): Response<List<T>?>? {
        return try {
            block.invoke()
        } catch (err: Exception) {
            ErrorLogger.error("Network error $err")
            null
        }
    }

    /**
     * Catches every Exception thrown by the block, logs it and returns null. A completed call with
     * a non-2xx status is returned unchanged with isSuccessful false.
     */
    private suspend fun <T : BaseResponse?> safetyCall(block: suspend () -> Response<T>?): Response<T>? {
        return try {
            block.invoke()
        } catch (err: Exception) {
            ErrorLogger.error("Network error $err")
            null
        }
    }

    /**
     * Sends the acceptAgreement request through safetyCall; a null result means the request threw.
     */
    suspend fun ping(): Response<BaseResponse>?{
        return safetyCall{ service.acceptAgreement() }
    }

    /**
     * login and password are forwarded as given, including null.
     */
    suspend fun login(login: String?, password: String?): Response<AuthResponse>? {
        return safetyCall {
            service.authorize(login, password)
        }
    }

    suspend fun getChestSettings(): Response<ChestSettingsResponseDto>? {
        return safetyCall{
            service.getChestInfo()
        }
    }

    suspend fun getChestAttempt(): Response<ChestAttemptResponse>? {
        return safetyCall {
            service.attemptChest()
        }
    }

    suspend fun getOnlineCybersportUsers(): Response<List<CybersportUserResponse>?>? {
        return safetyListCall {
            service.getCybersportTop()
        }
    }

    suspend fun getCybersportStreamers(): Response<CybersportStreamersResponse>? {
        return safetyCall {
            service.getCybersportStreamers()
        }
    }

    suspend fun getGamesSettings(): Response<GamesSettingsResponse>? {
        return safetyCall {
            service.getGamesSettings()
        }
    }

    suspend fun getGamesTop(): Response<GamesTopResponse>? {
        return safetyCall {
            service.getGamesTop()
        }
    }

    suspend fun getGalveNex(): Response<GalveNexResponse>? {
        return safetyCall {
            service.getWithdrawalTips()
        }
    }

    suspend fun getAppConfig(): Response<AppConfigResponse>? {
        return safetyCall {
            service.getAppSettings()
        }
    }

    /**
     * Unlike safetyCall, this folds both a thrown exception and an unsuccessful response into
     * null. It returns only the url field of the body, which is also null when the body or url is
     * missing.
     */
    suspend fun getDirectLink(link: String): String? {
        try {
            val response = service.getPromoDirectLink(link)
            if (response.isSuccessful) {
                return response.body()?.url
            }
        } catch (e: Exception) {
            ErrorLogger.error("PromoOffer can't open promo cause $e")
        }

        return null
    }

    /**
     * Follows the same pattern as getDirectLink but returns the whole body; an error, an exception
     * or an empty body all give null.
     */
    suspend fun completeTrackedPromo(promoId: Int): PromoTrackResponse? {
        try {
            val response = service.completePromoTracking(promoId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: Exception) {
            ErrorLogger.error("PromoOffer can't complete track with $e")
        }

        return null
    }

    /**
     * maxId is forwarded unchanged, and null is allowed.
     */
    suspend fun getEvents(maxId: Long?): Response<EventsListResponse>? {
        return safetyCall {
            service.getEvents(maxId)
        }
    }

    /**
     * The fourth service argument is always null here.
     */
    suspend fun getMainUser(loadConfig: Boolean, loadSystems: Boolean?, profile: Boolean?): Response<MainUserResponse>? {
        return safetyCall {
            service.getAccount(loadConfig, loadSystems, profile, null)
        }
    }

    suspend fun getCashbackInfo(): Response<CashbackCommonResponse>? {
        return safetyCall {
            service.startCashback()
        }
    }

    suspend fun getCashbackStatus(): Response<CashbackCommonResponse>? {
        return safetyCall {
            service.getCashback()
        }
    }

    suspend fun getCashbackSummary(): Response<CashbackCommonResponse>? {
        return safetyCall {
            service.takeCashback()
        }
    }

    /**
     * Only failed responses are inspected: the error body is read as a string, parsed with
     * parseBaseResponse, and its exception type is compared with the constant. A successful
     * response always gives false. string() consumes the error body stream.
     */
    fun <T : BaseResponse?> Response<T>.isCashbackNotStarted(): Boolean {
        return if (!isSuccessful) {
            val body = errorBody()?.string()?.let { parseBaseResponse(it) }
            body?.exception?.type == "CASHBACK_IS_NOT_STARTED_EXCEPTION"
        } else false
    }



    suspend fun useBonusCode(code: String): Response<BonusCodeUseResponse>? {
        return safetyCall {
            service.useBonusCode(code)
        }
    }

    suspend fun  writeFile(url: String?, file: File?): Boolean {
        // The download runs on the IO dispatcher through downloadFile, which produces the Boolean
        // result; a missing url or file gives false.
        return withContext(Dispatchers.IO) { url != null && file != null && downloadFile(url, file) }
    }

    /**
     * page is sent as previousWithdrawalDate. problem=true sends adActive=true, and problem=false
     * sends null rather than false.
     */
    suspend fun getWithdrawals(page: Int?, problem: Boolean): Response<WithdrawalListResponse>? {
        return safetyCall {
            service.withdrawalsList(previousWithdrawalDate = page, adActive = if (problem) true else null)
        }
    }

    /**
     * Starts a session for the given difficulty with an empty request object.
     */
    suspend fun getGameSession(difficulty: Int): Response<GameSessionStartResponse>? {
        return safetyCall {
            service.startGameSession(difficulty, GameSessionStartRequest())
        }
    }

    /**
     * Wraps the receipt string in the double-reward request for that difficulty.
     */
    suspend fun getGameSessionWithDoubleAdv(difficulty: Int, receiptData: String): Response<GameSessionStartResponse>? {
        return safetyCall {
            service.doubleGameReward(difficulty, GameDoubleRewardRequest(receiptData))
        }
    }

    /**
     * Sends the achieved points wrapped in the finish request.
     */
    suspend fun finishGameSession(difficulty: Int, point: Double): Response<GameSessionFinishResponse>? {
        return safetyCall {
            service.finishGameSession(difficulty, GameSessionFinishRequest(point))
        }
    }

    /**
     * The pay system check runs before and outside safetyCall, so the thrown message reaches the
     * caller. For example, isDiscrete=true with isGameNameRequired=false proceeds, while any other
     * combination throws.
     */
    suspend fun blackmarketPay(paySystem: PaySystemDto): Response<BlackmarketCommonResponse>? {
        if (!paySystem.isDiscrete || paySystem.isGameNameRequired) throw Messages.unsupportedPaySystem
        return safetyCall {
            service.getBlackmarket(paySystem.id)
        }
    }

    /**
     * Uses the same guard as blackmarketPay, then sends the pay system id in an attempt request.
     */
    suspend fun withdrawBlackmarket(paySystem: PaySystemDto): Response<BlackmarketCommonResponse>? {
        if (!paySystem.isDiscrete || paySystem.isGameNameRequired) throw Messages.unsupportedPaySystem
        return safetyCall {
            service.tryBlackmarketWithdrawal(BlackmarketAttemptRequest(paySystem.id))
        }
    }

    suspend fun createWithdrawal(request: WithdrawalCreateRequest): Response<WithdrawalListResponse>? {
        return safetyCall {
            service.createWithdrawal(request)
        }
    }

    suspend fun getWithdrawalCode(id: Long): Response<WithdrawalCodeResponse>? {
        return safetyCall {
            service.takeWithdrawalCode(id)
        }
    }

    suspend fun sendRequest(id: Int): Response<BaseResponse>? {
        return safetyCall {
            service.requestExtraLevels(id, GameExtraLevelsRequest())
        }
    }

    suspend fun sendBaseRequest(code: Int): Response<BaseResponse>? {
        return safetyCall {
            service.cancelGameSession(code, GameSessionCancelRequest())
        }
    }

    /**
     * Calls activateWithdrawalCode, whereas getWithdrawalCode above calls takeWithdrawalCode with
     * the same kind of id.
     */
    suspend fun getWithdrawalCodeById(id: Long): Response<WithdrawalCodeResponse>? {
        return safetyCall {
            service.activateWithdrawalCode(id)
        }
    }

    suspend fun startCybersport(request: CybersportStartUsingRequest): Response<CybersportUserResponse>? {
        return safetyCall {
            service.startCybersport(request)
        }
    }

    /**
     * Gathers the stored referrer and the device info with the advertising id, then writes the
     * "gname" parameter into the stored profile before the request. The profile is therefore
     * updated even when the sign-up call later fails.
     */
    suspend fun signUp(deviceRegistrationParams: Map<String, String>): Response<MainUserResponse>? {
        // This is a blocking read of the stored referrer inside a suspend function.
        val referrer = AppPrefKey.playReferrer.getStringBlocking()
        val deviceInfo = MainDeviceInfoSignUpRequest.loadDeviceInfo()
        deviceInfo.setAdvertisingId(getAdvertisingId())


        val userPrefs = UserPrefKey.user
        val profile = userPrefs.getObject()
        // Only an existing stored profile is changed; a missing "gname" key sets gameName to null.
        if (profile != null) {
            ErrorLogger.debug("clearing userProfile data in UserPreferences")
            profile.gameName = deviceRegistrationParams["gname"]
            userPrefs.setObject(profile)
        }

        return safetyCall {
            service.signUp(deviceInfo, referrer, deviceRegistrationParams)
        }
    }

    /**
     * Returns true only when trackInstall completes with a successful response. Any exception is
     * logged and leaves false.
     */
    suspend fun saveAndroidTracking(referrer: String): Boolean {
        var result = false
        try {
            // The referrer is URL-encoded as UTF-8 before it is sent as a parameter.
            val encodedReferrer: String = URLEncoder.encode(referrer, "UTF-8")

            val advertisingId = getAdvertisingId()

            // the device id is only sent when no advertising id is available
            var androidId: String? = null
            if (advertisingId == null) {
                androidId = Settings.Secure.getString(
                    IxriTecApplication.instance.contentResolver,
                        Settings.Secure.ANDROID_ID
                )
            }


            ErrorLogger.debug("send save tracking request to server")
            // When an advertising id exists, androidId stays null, so the two ids are not sent
            // together.
            val response = service.trackInstall(advertisingId, androidId, encodedReferrer)
            ErrorLogger.debug("sending save tracking to server request isSuccessful: %s", response.isSuccessful.toString())
            result = response.isSuccessful
        } catch (e: Exception) {
            ErrorLogger.error(e, "Error at save track referrer")
        }

        return result
    }

    /**
     * A null receiver shows the dialog with null. A successful response with a body returns that
     * body, and anything else shows the dialog for this response. showError=false suppresses both
     * dialogs while still returning null.
     */
    fun <T : BaseResponse> Response<T>?.extractResponse(activity: Activity, showError: Boolean = true): T? {
        if (this == null) {
            if (showError) activity.showResponseErrorDialog(null)
            return null
        }

        if (isSuccessful && body() != null) {
            return body()!!
        } else {
            if (showError) activity.showResponseErrorDialog(this)
        }

        return null
    }

    /**
     * From here on the service is called directly, with no catch, so exceptions propagate to the
     * caller.
     */
    suspend fun auth(userHash: String, deviceToken: String) = getService().authorize(userHash, deviceToken)

    /**
     * Unlike the Map overload, this one neither sets the advertising id nor touches the stored
     * profile; it passes email as the second service argument.
     */
    suspend fun signUp(data: MainDeviceInfoSignUpRequest, email: String, headers: Map<String, String>): Any? {
        ErrorLogger.v("start sing in")
        return getService().signUp(data, email, headers)
    }

    suspend fun gamesSettings() = getService().getGamesSettings()

    suspend fun sendChestAttempt() = getService().attemptChest()

    suspend fun cashbackTake() = getService().takeCashback()

    suspend fun cybersportStart(body: CybersportStartUsingRequest) =
        getService().startCybersport(body)

    suspend fun gameStart(gameId: Int) =
        getService().startGameSession(gameId, GameSessionStartRequest())

    /**
     * Reads the whole response into memory, then writes it to out. A non-HTTP connection returns
     * false. FileNotFoundException and IOException return false, and other exceptions propagate.
     */
    suspend fun CoroutineScope.downloadFile(url: String, out: File): Boolean {

        try {
            var urlConnection: URLConnection? = URL(url).openConnection()
            if (urlConnection !is HttpURLConnection) {
                return false
            }
            // contentLength is -1 when the server sends no length. With 1024, a 1024-byte array is
            // filled by readFully.
            val fileLen = urlConnection.contentLength
            val stream = DataInputStream(urlConnection.getInputStream())
            // Without a known content length, read until the end of the stream
            val buffer = if (fileLen >= 0) ByteArray(fileLen).also { stream.readFully(it) } else stream.readBytes()
            stream.close()
            // FileOutputStream replaces any existing content of out.
            val fos = DataOutputStream(FileOutputStream(out))
            fos.write(buffer)
            fos.flush()
            fos.close()
            return true
        } catch (e: FileNotFoundException) {
            return false
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Returns the service result directly as ApiResponse, without the null-on-exception wrapping.
     */
    suspend fun cybersportTop(): ApiResponse<List<CybersportUserResponse>?> {
        return service.getCybersportTop()
    }

    suspend fun takeWithdrawalCode(withdrawalId: Long): ApiResponse<WithdrawalCodeResponse> {
        return service.takeWithdrawalCode(withdrawalId)
    }

    /**
     * Sends an empty extra-levels request for the game id, with no exception handling.
     */
    suspend fun gameExtraLevels(gameId: Int): ApiResponse<BaseResponse> {
        return service.requestExtraLevels(gameId, GameExtraLevelsRequest())
    }

    suspend fun getChestInfo(): ApiResponse<ChestSettingsResponseDto> {
        return service.getChestInfo()
    }

    /**
     * Cancels the session with an empty cancel request; exceptions reach the caller.
     */
    suspend fun gameCancel(gameId: Int): ApiResponse<BaseResponse> {
        return service.cancelGameSession(gameId, GameSessionCancelRequest())
    }

    suspend fun gamesTop(): ApiResponse<GamesTopResponse> {
        return service.getGamesTop()
    }

    suspend fun cashbackStart(): ApiResponse<CashbackCommonResponse> {
        return service.startCashback()
    }
}
