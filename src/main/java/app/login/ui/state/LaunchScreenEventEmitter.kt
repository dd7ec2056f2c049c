/*
 * Turns a finished login request into a one-shot navigation event. The event carries the chosen
 * launch screen option and the user's first name.
 */
package app.login.ui.state

import app.launch.options.LaunchScreenParams
import app.selvilix.ConsumableContent
import com.evteren.commonDomain.entity.LaunchScreenOption
import com.evteren.login.ui.login.LoginViewModel
import com.evteren.login.ui.login.LoginViewState

class LaunchScreenEventEmitter(
    val viewModel: LoginViewModel,
    val launchScreenOption: LaunchScreenOption,
) : Function1<LoginViewState, Unit> {
    /**
     * The method returns without emitting when the request holds no value or its firstName is
     * null. Otherwise it replaces eventState with new consumable content.
     */
    override fun invoke(state: LoginViewState) {
        (state.loginRequest() ?: return).firstName?.let { firstName ->
            viewModel.eventState.value =
                ConsumableContent(
                    LaunchScreenParams(launchScreenOption, firstName),
                )
        }
    }
}
