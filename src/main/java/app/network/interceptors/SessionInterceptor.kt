package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the active session id, read from [sessionId] on every request, in the X-Session-Id header;
 * a null or blank id sends the request without it.
 */
class SessionInterceptor(private val sessionId: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val id = sessionId()
        val request = chain.request()
        if (id.isNullOrBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, id).build())
    }

    companion object {
        const val HEADER = "X-Session-Id"
    }
}
