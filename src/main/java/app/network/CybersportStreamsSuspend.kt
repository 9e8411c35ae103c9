package app.network

import com.ixritec.common.network.models.cybersport.CybersportStreamersResponse
import gGbM_OZUb4l.dfEL8sbF1Xe

/**
 * Each call fetches again through the shared service instance, and the result wrapper is passed
 * back unchanged.
 */
suspend fun cybersportStreams(): dfEL8sbF1Xe<CybersportStreamersResponse> {
    return Network.service.getCybersportStreamers()
}
