/*
 * Wraps the remote token and resource sources and the local token store so that each call returns
 * a Result instead of throwing. A caught exception goes through ErrorRegistry.handleErrorOrThrow,
 * and the value it returns becomes the Failure. Login runs in a fixed order: it stores the tenant
 * locally, requests tokens for that tenant, and then saves the tokens on success or clears the
 * store on any failure. The token store is public so that other code can clear it directly.
 */
package app.auth.repository

import app.auth.local.TokenStore
import app.auth.remote.ResourceRemoteDataSource
import app.auth.remote.TokenRemoteDataSource
import app.common.Result
import com.evteren.commonAuth.entity.AuthTokensDto
import com.evteren.commonAuth.entity.TenantInfoDto
import com.evteren.commonAuth.entity.toDomain
import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.error.ErrorRegistry

class AuthRepository(
    private val tokenRemoteDataSource: TokenRemoteDataSource,
    val tokenLocalDataSource: TokenStore,
    private val resourceRemoteDataSource: ResourceRemoteDataSource
) {

    suspend fun getTenantInfo(username: String, password: String): Result<TenantInfoDto> = try {
        Result.Success(tokenRemoteDataSource.getTenantInfo(username, password))
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    suspend fun getUser(): Result<User> = try {
        Result.Success(resourceRemoteDataSource.getUser().toDomain())
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }

    /**
     * If writing the tenant fails, the token request is skipped but the clear step still runs. For
     * example, if setTenant throws, result is a Failure and clear() is called.
     */
    suspend fun login(username: String, password: String, tenant: String): Result<AuthTokensDto> {
        val tenantResult: Result<Unit> = try {
            tokenLocalDataSource.settings.setTenant(tenant)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        val result: Result<AuthTokensDto> = when (tenantResult) {
            is Result.Failure -> tenantResult
            is Result.Success -> try {
                Result.Success(tokenRemoteDataSource.getToken(tenant, username, password))
            } catch (e: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
        // A failure while saving the tokens is only handled. The returned value stays the Success
        // carrying the tokens.
        if (result is Result.Success) {
            try {
                tokenLocalDataSource.saveTokens(
                    result.data.accessToken, result.data.refreshToken
                )
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        if (result is Result.Failure) {
            try {
                tokenLocalDataSource.clear()
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        return result
    }

    suspend fun resetPassword(username: String, password: String): Result<Unit> = try {
        tokenRemoteDataSource.resetPassword(username, password)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }
}
