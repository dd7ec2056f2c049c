/*
 * Reacts to the launch screen result. On success it emits a navigation event built from the
 * current login state; every other result is ignored.
 */
package app.login.ui.state

import app.common.Result
import com.airbnb.mvrx.withState
import com.evteren.commonDomain.entity.LaunchScreenOption
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.login.ui.login.LoginViewModel

class LoginResultHandler(val viewModel: LoginViewModel) :
    Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                try {
                    // withState runs the emitter against the view model's current state. If
                    // result.data is not a LaunchScreenOption, the cast throws.
                    withState(
                        viewModel,
                        LaunchScreenEventEmitter(viewModel, result.data as LaunchScreenOption),
                    )
                } catch (exception: Exception) {
                    // Any exception from the cast or the emitter is passed to the registry instead
                    // of leaving this handler.
                    ErrorRegistry.handleErrorOrThrow(exception)
                }
            }

            else -> {}
        }
    }
}
