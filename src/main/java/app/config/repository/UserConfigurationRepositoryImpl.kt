package app.config.repository

import app.common.Result
import app.config.localdata.UserConfigurationCache
import app.config.mapping.toDomain
import app.config.mapping.toDto
import app.config.remotedata.RemoteConfigurationDataSource
import app.ui.unwrapBody
import app.userconfig.repository.UserConfigurationRepository
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration

class UserConfigurationRepositoryImpl(
    val localDataSource: UserConfigurationCache,
    val remoteConfigurationDataSource: RemoteConfigurationDataSource
) : UserConfigurationRepository {

    /**
     * Remote is tried first. Any Exception from the fetch, unwrapBody or mapping falls back
     * to the stored configuration, then the default. This method never writes the remote result to
     * the store.
     */
    override suspend fun fetchUserConfiguration(): Result<UserConfiguration> {
        val remoteResult: Result<UserConfiguration> = try {
            Result.Success(remoteConfigurationDataSource.getConfiguration().unwrapBody().toDomain())
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        // On a failed remote request, fall back to the stored configuration or the default one
        return when (remoteResult) {
            is Result.Failure -> try {
                // Reading or mapping the stored configuration can also throw, so it gets its own
                // catch.
                Result.Success(
                    (localDataSource.localStore.getConfiguration() ?: localDataSource.defaultConfiguration).toDomain()
                )
            } catch (e: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
            is Result.Success -> remoteResult
        }
    }

    /**
     * Not suspending, so saveConfiguration runs on the caller's thread. Failures come back as
     * Result.Failure unless handleErrorOrThrow rethrows.
     */
    override fun saveUserConfiguration(configuration: UserConfiguration): Result<Unit> {
        return try {
            localDataSource.localStore.saveConfiguration(configuration.toDto())
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }
}
