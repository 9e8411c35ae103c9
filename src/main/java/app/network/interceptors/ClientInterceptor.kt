package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Tells the backend which client calls it: the platform and the device language, so that server
 * messages come back in that language.
 */
class ClientInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Client-Platform", "android")
            .header("Accept-Language", Locale.getDefault().language)
            .build()
        return chain.proceed(request)
    }
}
