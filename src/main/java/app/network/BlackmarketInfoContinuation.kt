/*
 * Loads the blackmarket state for one pay system.
 */
package app.network

import com.ixritec.common.network.models.blackmarket.BlackmarketCommonResponse
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import http.ApiResponse

suspend fun blackmarketInfo(model: PaySystemDto): ApiResponse<BlackmarketCommonResponse> {
    val service = Network2.getService()
    // Only the model's id goes into the call.
    return service.getBlackmarket(model.id)
}
