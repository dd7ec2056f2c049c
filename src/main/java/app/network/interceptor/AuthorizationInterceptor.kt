package app.network.interceptor

import app.auth.TokenExpiredController
import app.auth.local.LocalSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that applies auth header to network requests
 */
class AuthorizationInterceptor(private val localAuthSettings: LocalSettings) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // Without a stored value the call is cancelled
    val token = localAuthSettings.accessToken ?: run {
      TokenExpiredController.tokenExpired()
      chain.call().cancel()
    }

    val header = "Bearer $token"

    // addHeader appends, so any Authorization header already on the request is kept alongside this
    // one.
    val request = chain.request().newBuilder()
      .addHeader("Authorization", header)
      .build()

    return chain.proceed(request)
  }
}
