/*
 * Wraps the repository fetch as a use case that takes no parameters. The repository's Result comes
 * back unchanged, so any failure passes straight through.
 */
package app.userconfig.usecase

import app.common.Result
import app.usecase.NoParamsUseCase
import app.userconfig.repository.UserConfigurationRepository
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration

class FetchUserConfigurationUseCase(
    private val repository: UserConfigurationRepository
) : NoParamsUseCase<UserConfiguration>() {

    override suspend fun run(): Result<UserConfiguration> =
        repository.fetchUserConfiguration()

}
