/*
 * Finishes the game session with the given id, reporting a numeric value.
 */
package app.network

import com.ixritec.common.network.models.games.GameSessionFinishRequest
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import http.ApiResponse

suspend fun gameFinish(
    id: Int,
    value: Double,
): ApiResponse<GameSessionFinishResponse> {
    val service = Network2.getService()
    // The value is wrapped in a request body, and the id is passed alongside.
    return service.finishGameSession(
        id,
        GameSessionFinishRequest(
            value,
        ),
    )
}
