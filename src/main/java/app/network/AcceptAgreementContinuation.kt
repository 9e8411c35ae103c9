package app.network

import com.ixritec.common.network.models.base.BaseResponse
import http.ApiResponse

/**
 * Unlike the other calls, the response body type here is non-null.
 */
suspend fun acceptAgreement(): ApiResponse<BaseResponse> {
    val service = Network.getService()
    return service.acceptAgreement()
}
