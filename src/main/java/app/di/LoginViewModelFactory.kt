package app.di

import app.auth.usecase.LoginUseCase
import app.domain.usecase.UserLookupUseCase
import app.usecase.GetLaunchScreenUseCase
import app.userconfig.usecase.FetchUserConfigurationUseCase
import app.userconfig.usecase.SaveUserConfigurationUseCase
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.login.LoginViewState
import kotlin.jvm.functions.Function2

/**
 * Builds a LoginViewModel from the two definition arguments: the view state from p2 and each use
 * case from p1.a, keyed by its class with two null arguments.
 */
object LoginViewModelFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, LoginViewModel> {
    override fun invoke(
        p1: v0.a.c.n.a,
        p2: v0.a.c.k.a,
    ): LoginViewModel {
        // The first definition parameter carries the initial view state
        val state: LoginViewState = p2.component1()
        // Arguments are positional, so their order must follow the LoginViewModel constructor.
        return LoginViewModel(
            state,
            p1.a(LoginUseCase::class, null, null),
            p1.a(UserLookupUseCase::class, null, null),
            p1.a(FetchUserConfigurationUseCase::class, null, null),
            p1.a(SaveUserConfigurationUseCase::class, null, null),
            p1.a(GetLaunchScreenUseCase::class, null, null),
        )
    }
}
