package app.network

import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.cashback.CashbackCommonResponse
import com.ixritec.common.network.models.chest.ChestSettingsResponseDto
import com.ixritec.common.network.models.cybersport.CybersportUserResponse
import com.ixritec.common.network.models.games.GameExtraLevelsRequest
import com.ixritec.common.network.models.games.GameSessionCancelRequest
import com.ixritec.common.network.models.games.GamesTopResponse
import com.ixritec.common.network.models.others.BonusCodeUseResponse
import com.ixritec.common.network.models.others.EventsListResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCodeResponse
import com.ixritec.common.network.models.withdrawal.WithdrawalCreateRequest
import com.ixritec.common.network.models.withdrawal.WithdrawalListResponse
import api.ApiResponse

/**
 * Thin suspend facade over the service from Network.getService(); each call passes straight
 * through and returns the ApiResponse unchanged, with no retry, caching or error mapping here.
 */
object Network2 {
    // Looked up again on every call rather than cached.
    private val service: BaseNetworkService
        get() = Network.getService()

    suspend fun useBonusCode(code: String): ApiResponse<BonusCodeUseResponse> {
        return service.useBonusCode(code)
    }

    suspend fun cybersportTop(): ApiResponse<List<CybersportUserResponse>> {
        return service.getCybersportTop()
    }

    suspend fun takeWithdrawalCode(withdrawalId: Long): ApiResponse<WithdrawalCodeResponse> {
        return service.takeWithdrawalCode(withdrawalId)
    }

    /**
     * Sends a freshly built GameExtraLevelsRequest each time, so the body carries only that type's
     * defaults and gameId travels separately as the first argument.
     */
    suspend fun gameExtraLevels(gameId: Int): ApiResponse<BaseResponse> {
        return service.requestExtraLevels(gameId, GameExtraLevelsRequest())
    }

    suspend fun getChestInfo(): ApiResponse<ChestSettingsResponseDto> {
        return service.getChestInfo()
    }

    /**
     * Like gameExtraLevels, the cancel body is a new default GameSessionCancelRequest; only gameId
     * varies per call.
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

    suspend fun createWithdrawal(data: WithdrawalCreateRequest): ApiResponse<WithdrawalListResponse> {
        return service.createWithdrawal(data)
    }

    /**
     * id is nullable and passed through as is, so null reaches the service untouched rather than
     * being replaced here.
     */
    suspend fun getEvents(id: Long?): ApiResponse<EventsListResponse> {
        return service.getEvents(id)
    }
}
