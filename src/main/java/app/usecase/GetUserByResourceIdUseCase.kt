package app.usecase

import app.common.Result
import app.core.port.SelectionStore
import app.core.port.UserRepository
import app.ui.errorResult
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import kotlinx.coroutines.flow.Flow

class GetUserByResourceIdUseCase(
    private val usersRepository: UserRepository,
    private val resourceIdRepository: SelectionStore,
) : NoParamsUseCase<Flow<User?>>() {

    override suspend fun run(): Result<Flow<User?>> {
        // Reading the selected id may throw, so the exception is mapped through ErrorRegistry into
        // a Failure.
        val getIdResult = try {
            val userId = resourceIdRepository.getSelectedId()
            Result.Success(userId)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        return when (getIdResult) {
            is Result.Failure -> getIdResult
            is Result.Success -> {
                // A null selected id yields a DataBaseNameNotFound error instead of a flow;
                // otherwise the user flow is returned, and that flow may still emit null.
                getIdResult.data?.let {
                    usersRepository.observeUser(it)
                } ?: FsaError.DataBaseNameNotFound().errorResult()
            }
        }
    }
}
