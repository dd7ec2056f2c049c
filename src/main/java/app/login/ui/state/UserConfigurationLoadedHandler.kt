package app.login.ui.state

import app.config.mapping.toDomain
import app.userconfig.usecase.SaveUserConfigurationUseCase
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.login.LoginViewState
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto

class UserConfigurationLoadedHandler(
    val viewModel: LoginViewModel,
) : Function2<LoginViewState, Async<UserConfigurationDto>, LoginViewState> {
    override fun invoke(
        state: LoginViewState,
        result: Async<UserConfigurationDto>,
    ): LoginViewState {
        // Every result is stored in the state whatever its kind; only the Success case also triggers a
        // save.
        when (result) {
            // Persist the configuration once it has been loaded successfully
            is Success<*> -> {
                // The payload is cast to UserConfigurationDto and converted back to the domain
                // type before saving; any other payload type throws ClassCastException.
                viewModel.saveUserConfigurationUseCase.invoke(
                    viewModel.viewModelJob,
                    SaveUserConfigurationUseCase.Params((result() as UserConfigurationDto).toDomain()),
                )
            }

            else -> {
            }
        }
        return state.copy(userConfigurationRequest = result)
    }
}
