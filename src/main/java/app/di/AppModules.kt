/*
 * Declares the Koin definitions that wire the user repository, the SharedPreferences-backed
 * stores, the launch-related use cases and the login view models. Singletons from coreModule and
 * storageModule feed factories that are rebuilt on every request. The launch-screen use case is
 * assembled from three flag and state use cases. SharedPreferences, UserSyncDaos and
 * RefreshableStatus are not declared here, so another loaded module must register them before any
 * of these definitions is resolved.
 */
package app.di

import android.content.SharedPreferences
import app.db.wrapper.UserSyncDaos
import app.auth.local.AccountSettings
import app.auth.local.LocalSettings
import app.core.common.port.FirstRunRepository
import app.core.port.RefreshableStatus
import app.core.port.UserRepository
import app.usecase.GetFirstRunFlagUseCase
import app.usecase.GetLaunchScreenUseCase
import app.usecase.GetOnboardingStateUseCase
import app.domain.usecase.UserLookupUseCase
import app.storage.DbNameStore
import app.storage.FirstRunStore
import app.storage.TokenStore
import app.domain.usecase.ChangelogLoader
import app.domain.usecase.FirstRunChangelogSource
import app.usecase.GetBooleanFlagUseCase
import app.appointment.repository.UserRepositoryImpl
import app.sync.mapping.UserRepository as UserLocalDataSource
import com.evteren.login.ui.changelog.ChangelogViewModel
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.passwordReset.PasswordResetViewModel
import com.evteren.login.ui.passwordReset.PasswordResetViewState
import com.evteren.login.ui.welcomeBack.WelcomeBackViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val coreModule = module(override = true) {
        // This is registered under the aliased type UserLocalDataSource, which storageModule's
        // get<UserLocalDataSource>() resolves, so both modules must be loaded together.
        single { UserLocalDataSource(get<UserSyncDaos>()) }
    }

    val storageModule = module(override = true) {
        single<UserRepository> { UserRepositoryImpl(get<UserLocalDataSource>()) }
        // All three stores share the single SharedPreferences instance, so their key names must
        // stay distinct.
        single<LocalSettings> { TokenStore(get<SharedPreferences>()) }
        single<AccountSettings> { DbNameStore(get<SharedPreferences>()) }
        single<FirstRunRepository> { FirstRunStore(get<SharedPreferences>()) }
    }

    val factoryModule = module(override = true) {
        factory<FirstRunChangelogSource> { FirstRunChangelogSource(get<FirstRunRepository>()) }
        factory<ChangelogLoader> { ChangelogLoader() }
        // inject hands over a lazy handle, so UserRepository is resolved only when the use case
        // first reads it, unlike the eager get calls around it.
        factory { UserLookupUseCase(inject<UserRepository>()) }
        factory { GetFirstRunFlagUseCase(get<FirstRunRepository>()) }
        factory { GetBooleanFlagUseCase() }
        factory { GetOnboardingStateUseCase(get<RefreshableStatus>()) }
        factory {
            GetLaunchScreenUseCase(
                    get<GetBooleanFlagUseCase>(),
                    get<GetFirstRunFlagUseCase>(),
                    get<GetOnboardingStateUseCase>()
            )
        }
    }

    val viewModelModule = module(override = true) {
        // The destructured parameter means callers must pass a PasswordResetViewState through
        // parametersOf, or resolution fails.
        viewModel { (state: PasswordResetViewState) ->
            PasswordResetViewModel(state, get())
        }
        // it is the parameter holder, which is forwarded together with the scope to the factory
        // function.
        viewModel { LoginViewModelFactory(this, it) }
        viewModel { ChangelogViewModelFactory(this, it) }
        viewModel { WelcomeBackViewModelFactory(this, it) }
    }
}
