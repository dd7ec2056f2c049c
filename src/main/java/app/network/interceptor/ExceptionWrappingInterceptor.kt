package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Wraps any exception that is not an [IOException] in one
 */
class ExceptionWrappingInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    return try {
      val request: Request = chain.request()
      chain.proceed(request)
    } catch (e: IOException) {
      throw e
    } catch (e: Throwable) {
      throw IOException(e)
    }
  }
}
