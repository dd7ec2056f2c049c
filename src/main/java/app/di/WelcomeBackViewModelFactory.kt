/*
 * Creates the welcome-back view model from the caller's initial state and a user lookup use case
 * resolved from the scope. It takes fewer dependencies than the login and changelog factories but
 * follows the same pattern.
 */
package app.di

import app.usecase.GetUserByResourceIdUseCase
import com.evteren.login.ui.welcomeBack.WelcomeBackViewModel
import com.evteren.login.ui.welcomeBack.WelcomeBackViewState
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WelcomeBackViewModelFactory :
    Function2<Scope, DefinitionParameters, WelcomeBackViewModel> {
    /**
     * The first definition parameter is read as WelcomeBackViewState, so callers must pass it
     * first.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): WelcomeBackViewModel {
        // The first definition parameter carries the initial view state
        val state: WelcomeBackViewState = p2.component1()
        // The single use case is resolved by class with no qualifier.
        return WelcomeBackViewModel(
            state,
            p1.get(GetUserByResourceIdUseCase::class, null, null),
        )
    }
}
