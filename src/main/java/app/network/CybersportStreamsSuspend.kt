/*
 * Suspends while Network2's service fetches the cybersport streamers, then hands back its Retrofit
 * Response unchanged.
 */
package app.network

import com.ixritec.common.network.models.cybersport.CybersportStreamersResponse
import retrofit2.Response

suspend fun cybersportStreams(): Response<CybersportStreamersResponse> {
    return Network2.getService().getCybersportStreamers()
}
