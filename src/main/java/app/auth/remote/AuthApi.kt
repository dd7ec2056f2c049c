/*
 * Declares the Retrofit endpoints used for login. getTenantInfo and checkUserInTenant take a full
 * URL that the caller builds from the two path constants. requestToken posts a form to the token
 * path under the given tenant, and refreshToken posts to a URL the caller supplies. Each call is a
 * suspend function that returns a raw Response, so the caller handles the HTTP status.
 */
package app.auth.remote

import com.evteren.commonAuth.entity.AuthTokensDto
import com.evteren.commonAuth.entity.TenantInfoDto
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface AuthApi {
    companion object {
        const val TENANT_GET = "mobile-task-gsl/login-info/tenant"
        const val RESET_PASS = "account-management-gsl/users/reset-password"
    }

    @POST
    suspend fun getTenantInfo(
        @Url url: String,
        @Header("authorization") auth: String
    ): Response<TenantInfoDto>

    @FormUrlEncoded
    @POST("{tenant}/protocol/openid-connect/token")
    suspend fun requestToken(
        @Path("tenant") tenantKey: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Response<AuthTokensDto>

    @FormUrlEncoded
    @POST
    suspend fun refreshToken(
        @Url refreshTokenUrl: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): Response<AuthTokensDto>

    /**
     * The user and tenant travel only as headers, and the Unit body means success shows only in
     * the status.
     */
    @POST
    suspend fun checkUserInTenant(
        @Url url: String,
        @Header("x-fieldcode-username") userName: String,
        @Header("x-fieldcode-tenant-business-key") tenantKey: String,
    ): Response<Unit>
}
