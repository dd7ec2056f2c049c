/*
 * Reads the selected id from the selection store and loads the matching local user, returning
 * Failure when reading, finding the id or finding the user fails.
 */
package app.usecase

import app.common.Result
import app.core.port.SelectionStore
import app.core.port.UserRepository
import app.ui.errorResult
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import app.common.flatMap
import com.evteren.commonDomain.entity.User

class GetUserByResourceIdUseCase(
    private val usersRepository: UserRepository,
    private val resourceIdRepository: SelectionStore,
) : NoParamsUseCase<User>() {

    override suspend fun run(): Result<User> {
        val getIdResult = try {
            // Only this read is guarded; exceptions from getLocalUser are not caught in run.
            val userId = resourceIdRepository.getSelectedId()
            Result.Success(userId)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        // A Failure from reading the id is returned before any user lookup.
        return when (getIdResult) {
            is Result.Failure -> getIdResult
            is Result.Success -> {
                // A null selected id yields a DataBaseNameNotFound error; a stored user that is
                // missing yields EntityNotFound.
                getIdResult.data?.let {
                    usersRepository.getLocalUser(it)
                }?.flatMap { user -> user?.let { Result.Success(it) } ?: errorResult(FsaError.EntityNotFound()) }
                    ?: errorResult(FsaError.DataBaseNameNotFound())
            }
        }
    }
}
