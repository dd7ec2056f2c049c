/*
 * Creates the login view model from a state passed in by the caller plus five use cases taken from
 * the scope. Those use cases cover login, user lookup, fetching and saving the user configuration,
 * and picking the launch screen. The arguments are positional, so reordering them would hand a use
 * case to the wrong constructor slot.
 */
package app.di

import app.auth.usecase.LoginUseCase
import app.domain.usecase.UserLookupUseCase
import app.usecase.GetLaunchScreenUseCase
import app.userconfig.usecase.FetchUserConfigurationUseCase
import app.userconfig.usecase.SaveUserConfigurationUseCase
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.login.LoginViewState
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelFactory : Function2<Scope, DefinitionParameters, LoginViewModel> {
    /**
     * The scope and the parameters come from the container on each request, and the function keeps
     * no state of its own between calls.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): LoginViewModel {
        // The first definition parameter carries the initial view state
        val state: LoginViewState = p2.component1()
        // Each dependency is resolved by class with null qualifier and null parameters. A type
        // with no definition in the scope therefore fails here, at view model creation.
        return LoginViewModel(
            state,
            p1.get(LoginUseCase::class, null, null),
            p1.get(UserLookupUseCase::class, null, null),
            p1.get(FetchUserConfigurationUseCase::class, null, null),
            p1.get(SaveUserConfigurationUseCase::class, null, null),
            p1.get(GetLaunchScreenUseCase::class, null, null),
        )
    }
}
