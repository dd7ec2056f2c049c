/*
 * Clears the stored tokens and then, only if that succeeds, the selected id. The returned result
 * reflects only the token clearing, because errors from clearing the selection are handled and do
 * not change the Success.
 */
package app.auth.usecase

import app.auth.repository.AuthRepository
import app.common.Result
import app.core.port.SelectionStore
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.error.ErrorRegistry

class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val resourceIdRepository: SelectionStore
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        val result: Result<Unit> = try {
            // This is the repository's public store, the same one that login writes to.
            authRepository.tokenLocalDataSource.clear()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        if (result is Result.Success) {
            try {
                try {
                    resourceIdRepository.clearSelection()
                } catch (e: Exception) {
                    ErrorRegistry.handleErrorOrThrow(e)
                }
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        return result
    }
}
