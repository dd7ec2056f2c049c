package app.network.interceptor

import app.auth.local.TokenStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces the first "go" in the request host with the stored tenant, when one is set
 */
class BaseUrlInterceptor(private val tokenLocalDataSource: TokenStore) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request: Request = chain.request()

    // A null or blank stored value leaves the request unchanged.
    val newRequest: Request? = tokenLocalDataSource.settings.tenant
      .takeIf { !it.isNullOrBlank() }?.let {
        // With stored value "eu", host "go.x.io" becomes "eu.x.io". A host without "go" keeps its
        // name.
        request.url.newBuilder()
          .host(request.url.host.replaceFirst("go", it))
          .build()
          .let { url -> request.newBuilder().url(url).build() }
      }

    return newRequest?.let { chain.proceed(it) } ?: chain.proceed(request)
  }
}
