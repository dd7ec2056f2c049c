/*
 * Passes the username and password to the repository's tenant lookup and returns its Result
 * unchanged.
 */
package app.auth.usecase

import app.auth.repository.AuthRepository
import app.usecase.UseCase
import com.evteren.commonAuth.entity.TenantInfoDto

class GetTenantInfoUseCase(
    private val authRepository: AuthRepository,
) : UseCase<TenantInfoDto, GetTenantInfoUseCase.Params>() {

    override suspend fun run(params: Params) =
        authRepository.getTenantInfo(params.username, params.password)

    data class Params(
        val username: String,
        val password: String
    )
}
