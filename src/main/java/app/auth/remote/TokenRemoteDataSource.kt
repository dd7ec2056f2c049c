/*
 * Wraps AuthApi calls and builds their arguments. Credentials become a Basic authorization header.
 * Absolute URLs are the hash of a FileMetadata from the global Koin container followed by an
 * AuthApi path constant. Each response passes through unwrapBody, and resetPassword only makes the
 * user-in-tenant check and discards its Unit result.
 */
package app.auth.remote

import app.auth.encoding.Base64Encoder
import app.auth.remote.AuthApi.Companion.RESET_PASS
import app.auth.remote.AuthApi.Companion.TENANT_GET
import app.contract2.FileMetadata
import app.ui.unwrapBody
import com.evteren.commonAuth.entity.AuthTokensDto
import com.evteren.commonAuth.entity.TenantInfoDto
import java.io.UnsupportedEncodingException
import org.koin.core.context.GlobalContext

class TokenRemoteDataSource(private val authApi: AuthApi) {
    suspend fun getTenantInfo(user: String, pass: String): TenantInfoDto {
        // Joined in the user:password form that the Basic scheme expects, then base64-encoded
        // below.
        val authString = "$user:$pass"
        val credentialsString = try {
            val encoded = Base64Encoder.encode(authString.toByteArray(), 2)
            String(encoded, Charsets.US_ASCII)
        } catch (cause: UnsupportedEncodingException) {
            // US-ASCII is guaranteed to be supported, so this should never happen.
            throw AssertionError(cause)
        }
        // The hash (base URL) and the path constant are concatenated directly, with no separator
        // inserted.
        return authApi.getTenantInfo("${GlobalContext.get().get<FileMetadata>().hash}$TENANT_GET", "Basic $credentialsString").unwrapBody()
    }

    /**
     * Posts the password grant with the client id "login" and returns the unwrapped tokens.
     */
    suspend fun getToken(tenantKey: String, user: String, pass: String) =
        authApi.requestToken(tenantKey, user, pass, PASSWORD_GRANT_TYPE, "login").unwrapBody()

    suspend fun resetPassword(user: String, tenantKey: String) {
        authApi.checkUserInTenant("${GlobalContext.get().get<FileMetadata>().hash}$RESET_PASS", user, tenantKey).unwrapBody()
    }

    companion object {
        const val PASSWORD_GRANT_TYPE = "password"
    }
}
