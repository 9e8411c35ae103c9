/*
 * Requests a doubled reward for the game session with the given id.
 */
package app.network

import com.ixritec.common.network.models.games.GameDoubleRewardRequest
import com.ixritec.common.network.models.games.GameSessionStartResponse
import http.ApiResponse

suspend fun gameDoubleReward(id: Int, token: String): ApiResponse<GameSessionStartResponse> {
    val service = Network2.getService()
    // The token goes in the body, the id separately.
    val request = GameDoubleRewardRequest(token)
    return service.doubleGameReward(id, request)
}
