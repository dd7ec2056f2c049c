package app.auth.usecase

import app.auth.repository.AuthRepository
import app.usecase.UseCase

/**
 * Asks the server to reset the password of the user in the given tenant.
 */
class ResetPasswordService(
    private val authRepository: AuthRepository,
) : UseCase<Unit, ResetPasswordService.Params>() {

    override suspend fun run(params: Params) =
        authRepository.resetPassword(params.username, params.tenant)

    data class Params(
        val username: String,
        val tenant: String
    )
}
