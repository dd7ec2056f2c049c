/*
 * Saves a UserConfiguration through the repository as a use case that takes Params, and returns
 * the repository's Result unchanged.
 */
package app.userconfig.usecase

import app.common.Result
import app.usecase.UseCase
import app.userconfig.repository.UserConfigurationRepository
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration

class SaveUserConfigurationUseCase(
    private val repository: UserConfigurationRepository
) : UseCase<Unit, SaveUserConfigurationUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> =
        repository.saveUserConfiguration(params.userConfiguration)

    /**
     * Holds the configuration to save. As a data class, two Params are equal whenever their
     * configurations are equal.
     */
    data class Params(
        val userConfiguration: UserConfiguration
    )

}
