/*
 * Submits a blackmarket withdrawal attempt for one pay system.
 */
package app.network

import com.ixritec.common.network.models.blackmarket.BlackmarketAttemptRequest
import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import http.ApiResponse

suspend fun blackmarketTry(model: PaySystemDto): ApiResponse<BlackmarketCommonResponse> {
    val service = Network2.getService()
    // Unlike the info call, the id travels in a request body rather than as a plain argument.
    val request = BlackmarketAttemptRequest(model.id)
    return service.tryBlackmarketWithdrawal(request)
}
