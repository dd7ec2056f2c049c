/*
 * Declares the Koin definitions for user configuration: singletons for the remote source, cache
 * and repository, and factories for the fetch and save use cases built on that repository.
 */
package b.a.c.a.modules

import app.config.repository.UserConfigurationRepositoryImpl
import app.config.localdata.LocalConfigurationStore
import app.config.localdata.UserConfigurationCache
import app.config.remotedata.RemoteConfigurationDataSource
import app.userconfig.repository.UserConfigurationRepository
import app.userconfig.usecase.FetchUserConfigurationUseCase
import app.userconfig.usecase.SaveUserConfigurationUseCase
import org.koin.dsl.module

object DefinitionModules {

    val factoryModule = module {
        // factory creates a new use case on each resolution, each wrapping the one repository
        // singleton.
        factory {
            FetchUserConfigurationUseCase(
                get<UserConfigurationRepository>()
            )
        }
        factory {
            SaveUserConfigurationUseCase(
                get<UserConfigurationRepository>()
            )
        }
    }

    val singleModule = module {
        single {
            RemoteConfigurationDataSource()
        }

        // Needs a LocalConfigurationStore definition from another loaded module; without one,
        // resolving the cache fails at runtime.
        single {
            UserConfigurationCache(
                get<LocalConfigurationStore>()
            )
        }

        // Registered under the repository interface so use cases can resolve it
        single<UserConfigurationRepository> {
            UserConfigurationRepositoryImpl(
                get<UserConfigurationCache>(),
                get<RemoteConfigurationDataSource>()
            )
        }
    }
}
