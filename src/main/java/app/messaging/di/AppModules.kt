package app.messaging.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Defines Koin modules used in the application for dependency injection.
 */
object AppModules {

    /**
     * Module definitions split into logical groups
     */
    @Suppress("ObjectPropertyNaming")
    private val useCaseDefinition: Module.() -> Unit = {
        factory { SyncUseCaseFactory(this, it) }
    }

    /**
     * Single, so every SubscribeUseCase shares one FcmNotificationsRepository.
     */
    private val repositoryDefinition: Module.() -> Unit = {
        single { SyncRepositoryFactory(this, it) }
    }

    /**
     * Both data sources are singles, created once and reused by the repository.
     */
    private val localStorageDefinition: Module.() -> Unit = {
        single { FcmDataSourceFactory(this, it) }
        single { PreferencesStoreFactory(this, it) }
    }

    /**
     * Only one FcmMessagingApi is built from the Retrofit instance.
     */
    private val networkDefinition: Module.() -> Unit = {
        single { FcmApiFactory(this, it) }
    }

    /**
     * Module containing use cases.
     */
    val useCaseModule = module(
        moduleDeclaration = useCaseDefinition
    )

    /**
     * Module containing repositories.
     */
    val repositoryModule = module(
        moduleDeclaration = repositoryDefinition
    )

    /**
     * Module containing the remote and local data sources.
     */
    val localStorageModule = module(
        moduleDeclaration = localStorageDefinition
    )

    /**
     * Module containing network API implementations.
     */
    val networkModule = module(
        moduleDeclaration = networkDefinition
    )

}
