package app.auth.usecase

import app.auth.local.TokenStore
import app.common.Result
import app.core.port.SelectionStore
import app.ui.errorResult
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.error.FsaError

class GetDatabaseNameUseCase(
    private val resourceIdRepository: SelectionStore,
    private val tokenLocalDataSource: TokenStore
) : NoParamsUseCase<String>() {

    /**
     * Succeeds only when a selected id exists and both tenant and access token are stored. The id's
     * string form is returned as the name.
     */
    override suspend fun run(): Result<String> {
        val resourceId = resourceIdRepository.getSelectedId()
        val hasCredentials = tokenLocalDataSource.settings.tenant != null &&
            tokenLocalDataSource.settings.accessToken != null
        return if (resourceId != null && hasCredentials) Result.Success(resourceId.toString())
        else errorResult(FsaError.DataBaseNameNotFound())
    }
}
