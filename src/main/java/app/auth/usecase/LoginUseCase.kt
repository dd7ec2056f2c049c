/*
 * Signs a user in by chaining tenant lookup, token login and user fetch. Each step runs only if
 * the one before it succeeded, and the first Failure is passed through. On success it stores the
 * user's resourceId as the selection and starts TokenValidAction. On failure it logs out, except
 * in the MultipleTenants case.
 */
package app.auth.usecase

import app.auth.TokenValidAction
import app.auth.repository.AuthRepository
import app.common.Result
import app.core.port.SelectionStore
import app.usecase.UseCase
import com.evteren.commonAuth.entity.AuthTokensDto
import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoginUseCase(
    private val getTenantInfoUseCase: GetTenantInfoUseCase,
    private val authRepository: AuthRepository,
    private val resourceIdRepository: SelectionStore,
    private val logoutUseCase: LogoutUseCase
) : UseCase<User, LoginUseCase.Params>() {

    override suspend fun run(params: Params): Result<User> {
        val tenantInfoResult = getTenantInfoUseCase.run(
            GetTenantInfoUseCase.Params(
                params.username,
                params.password
            )
        )
        val loginResult: Result<AuthTokensDto> = when (tenantInfoResult) {
            is Result.Failure -> tenantInfoResult
            is Result.Success -> try {
                // The tenant from the lookup takes precedence over the one in params. If neither
                // exists, for example when tenantData is null and params.tenant is null,
                // MultipleTenants is thrown and turned into a Failure just below, which lets the
                // caller retry with a tenant.
                val tenant = tenantInfoResult.data.tenantData?.tenant ?: params.tenant
                    ?: throw FsaError.MultipleTenants()
                authRepository.login(
                    params.username, params.password, tenant
                )
            } catch (e: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
        val result: Result<User> = when (loginResult) {
            is Result.Failure -> loginResult
            is Result.Success -> authRepository.getUser()
        }
        if (result is Result.Success) {
            try {
                resourceIdRepository.selectId(result.data.resourceId)
                // A new MainScope is created for each launch, so the action is not tied to this
                // call's coroutine.
                MainScope().launch(block = TokenValidAction())
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        if (result is Result.Failure) {
            try {
                // In this case the stored tokens and selection are left as they are. The Result of
                // the logout itself is ignored.
                if (result.error !is FsaError.MultipleTenants) {
                    logoutUseCase.run()
                }
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        return result
    }

    data class Params(
        val username: String,
        val password: String,
        val tenant: String?
    )
}
