/*
 * Declares the Koin modules that wire up the logging, user and data classes. Each is built with
 * override = true, so a later definition of the same type can replace an earlier one. The data
 * manager, the LogStore behind LogRepository, both data sources and the Retrofit-made KibanaApi
 * are singletons, built once and shared. The use cases are factories, built anew on every request.
 */
package app.di2

import app.core.port.SyncRepository
import app.data.DataManager
import app.log.LogStore
import app.log.kibana.KibanaApi
import app.log.local.LogLocalDataSource
import app.log.local.KibanaRemoteDataSource
import app.log.repository.LogRepository
import app.log.usecase.AddLogUseCase
import app.log.usecase.CreateLogUseCase
import app.usecase.GetUserByResourceIdUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {

    val dataModule = module(override = true) {

        single { DataManager(get()) }

    }

    val workOrderModule = module(override = true) {

        // A single LogStore instance is shared by every caller.
        single<LogRepository> {
            // No module here binds SyncRepository, so another loaded module must provide it before
            // LogRepository is first requested.
            val syncRepository = get<SyncRepository>()
            LogStore(get<LogLocalDataSource>(), syncRepository)
        }

    }

    val userModule = module(override = true) {

        factory { AddLogUseCase(get(), get()) }

        factory { GetUserByResourceIdUseCase(get(), get()) }

        factory {
            CreateLogUseCase(
                get(),
                get(),
                get()
            )
        }

    }

    val sessionModule = module(override = true) {
        // data
        single { LogLocalDataSource(get()) }

        // cloud
        single { KibanaRemoteDataSource(get()) }
    }

    val kibanaApiModule = module(override = true) {

        // This needs a Retrofit registered under the authorizedRetrofit qualifier, because an
        // unqualified Retrofit does not match this lookup.
        single { get<Retrofit>(named("authorizedRetrofit")).create(KibanaApi::class.java) }
    }

}
