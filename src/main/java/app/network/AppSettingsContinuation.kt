/*
 * Fetches app settings from the service, returning the wrapped config response unchanged.
 */
package app.network

import com.ixritec.common.network.models.main.AppConfigResponse
import http.ApiResponse

suspend fun getAppSettings(): ApiResponse<AppConfigResponse> {
    val network = Network2.getService()
    return network.getAppSettings()
}
