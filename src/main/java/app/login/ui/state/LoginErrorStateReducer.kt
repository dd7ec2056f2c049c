package app.login.ui.state

import com.airbnb.mvrx.Fail
import com.evteren.login.ui.login.LoginViewState

class LoginErrorStateReducer(val throwable: Throwable) :
    Function1<LoginViewState, LoginViewState> {
    override fun invoke(state: LoginViewState): LoginViewState {
        // Only loginRequest changes; the throwable is stored wrapped in Fail.
        return state.copy(loginRequest = Fail(throwable))
    }
}
