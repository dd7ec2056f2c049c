/*
 * Refreshes the access token when OkHttp gets an authentication challenge. authenticate compares
 * the rejected request's Authorization header with the stored access token. If the header is
 * stale, it is replaced with the stored token; if it matches, the token is refreshed using an
 * endpoint read from the refresh token's own payload. New tokens are saved in TokenStore before
 * the retried request is returned. An invalid refresh token, or too many prior responses, clears
 * the stored tokens and user settings and signals TokenExpiredController. The method is
 * synchronized, so concurrent challenges run one after another against the same stored tokens.
 */
package app.auth.refresh

import app.auth.TokenExpiredController
import app.auth.jwt.JwtPayloadDecoder
import app.auth.local.TokenStore
import app.auth.local.UserSettingsHolder
import app.auth.remote.AuthApi
import app.common.Result
import app.core.entity.AppLogger
import app.core.entity.LogCategory
import app.ui.unwrapBody
import com.evteren.commonAuth.entity.AuthTokensDto
import com.evteren.commonAuth.entity.RefreshTokenDto
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authApi: AuthApi,
    private val localTokens: TokenStore,
    private val localResourceIdDataSource: UserSettingsHolder,
    private val tokenParser: JwtPayloadDecoder,
) : Authenticator {
    companion object{
        /**
         * This is the highest count of prior responses that still allows a refresh: with 3, a
         * response carrying four earlier responses ends the session instead.
         */
        private const val retryCount = 3
        private const val TOKEN_ENDPOINT_SUFFIX = "/protocol/openid-connect/token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val LOGIN_CLIENT_ID = "login"
    }
    /**
     * Returns a request for OkHttp to retry, or null to let it deliver the failed response.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val currentAccessToken = localTokens.settings.accessToken
        val refreshToken = localTokens.settings.refreshToken

        val header = "Bearer $currentAccessToken"

        val headerConfirmed  = response.request.header("Authorization") == header
        val accessTokenAvailable = currentAccessToken != null
        val couldNotAuthenticate = !headerConfirmed || ! accessTokenAvailable

        val refreshFailedMessage = when {
            !headerConfirmed -> "Token refresh failed token differs"
            !accessTokenAvailable ->"Token refresh failed, authentication token is null"
            else -> null
        }
        refreshFailedMessage?.run { AppLogger.verbose(refreshFailedMessage) }

        // The request carried a token other than the stored one, so it is retried with the stored
        // token and no refresh happens.
        if (!headerConfirmed && accessTokenAvailable && response.request.header("Authorization") != null) {
            return response.request.newBuilder()
                .header("Authorization", header)
                .build()
        }

        // Number of earlier responses in this authentication chain
        var responseCount = 0
        var priorResponse = response.priorResponse
        while (priorResponse != null) {
            responseCount++
            priorResponse = priorResponse.priorResponse
        }

        // A refresh is attempted only when the rejected header matches a non-null stored token; a
        // request sent without any Authorization header falls through to the final return null.
        if (! couldNotAuthenticate) {
            if ( refreshToken != null && responseCount <= retryCount) {
                val result = runBlocking {
                    val refreshResult : Result<AuthTokensDto> = try {
                        // The refresh endpoint comes from the refresh token's decoded payload; a
                        // null parse throws here and becomes a Failure below.
                        val token = tokenParser.moshi.adapter(RefreshTokenDto::class.java)
                            .fromJson(tokenParser.decodePayload(refreshToken))
                            ?: throw IllegalArgumentException("Couldn't parse token")
                        val fullUrl = token.refreshUrl + TOKEN_ENDPOINT_SUFFIX
                        val resp = authApi.refreshToken(fullUrl,refreshToken,
                            REFRESH_TOKEN,
                            LOGIN_CLIENT_ID
                        )

                        Result.Success(resp.unwrapBody())
                    }catch (e: Exception){
                        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
                    }
                    when(refreshResult){
                        is Result.Success -> {
                            val tokens = refreshResult.data
                            val newHeader = "Bearer ${tokens.accessToken}"
                            // Tokens are saved before the request is returned, so later challenges
                            // still carrying the old header take the stale-header branch instead
                            // of refreshing again.
                            localTokens.saveTokens(tokens.accessToken, tokens.refreshToken)
                            AppLogger.verbose("Token refreshed - tokens obtained")
                            response.request.newBuilder()
                                .header("Authorization", newHeader)
                                .build()
                        }
                        is Result.Failure -> {
                            // Other failures return the original request unchanged. If it keeps
                            // being rejected, each retry lengthens the prior-response chain until
                            // the retry limit ends the session.
                            if (refreshResult.error is FsaError.TokenError){
                                AppLogger.i("Refresh token failed because token \n" +
                                        "is invalid,clearing resourceId and tokens and logging out", LogCategory.Health)
                                localResourceIdDataSource.userSettings.clear()
                                localTokens.clear()
                                TokenExpiredController.tokenExpired()
                            }
                            response.request
                        }

                    }
                }
                return result
            }
            else{
                AppLogger.i(("Refresh token failed,\n" +
                        "                        |retries: $responseCount\n" +
                        "                        |clearing resourceId and tokens and logging out").trimMargin(), LogCategory.Health)
                localResourceIdDataSource.userSettings.clear()
                localTokens.clear()
                TokenExpiredController.tokenExpired()
                return null
            }
        }

        return null
    }
}
