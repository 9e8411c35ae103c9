package app.network

import com.ixritec.common.network.models.base.BaseResponse
import http.ApiResponse

/**
 * The answer carries no payload besides a possible exception.
 */
suspend fun acceptAgreement(): ApiResponse<BaseResponse> {
    val service = Network2.getService()
    return service.acceptAgreement()
}
