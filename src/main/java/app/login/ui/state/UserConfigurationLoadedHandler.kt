package app.login.ui.state

import app.config.mapping.toDomain
import app.userconfig.usecase.SaveUserConfigurationUseCase
import app.usecase.UseCaseExecutor
import b.c.b.j0
import com.airbnb.mvrx.Async
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.login.LoginViewState
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto
import kotlin.jvm.functions.Function2

class UserConfigurationLoadedHandler(
    val viewModel: LoginViewModel,
) : Function2<LoginViewState, Async<UserConfigurationDto>, LoginViewState> {
    override fun invoke(
        state: LoginViewState,
        result: Async<UserConfigurationDto>,
    ): LoginViewState {
        // Every result is stored in the state whatever its kind; only the j0 case also triggers a
        // save.
        when (result) {
            // Persist the configuration once it has been loaded successfully
            is j0<*> -> {
                // The payload is cast to UserConfigurationDto and converted back to the domain
                // type before saving; any other payload type throws ClassCastException.
                UseCaseExecutor.execute(
                    viewModel.saveUserConfigurationUseCase,
                    viewModel.viewModelJob,
                    SaveUserConfigurationUseCase.Params((result.a_5 as UserConfigurationDto).toDomain()),
                )
            }

            else -> {
            }
        }
        return state.copy(userConfiguration = result)
    }
}
