package app.login.ui.state

import com.airbnb.mvrx.Uninitialized
import com.evteren.login.ui.login.LoginViewState

object ResetLoginStateReducer : Function1<LoginViewState, LoginViewState> {
    override fun invoke(state: LoginViewState): LoginViewState {
        // Only loginRequest changes, set to Uninitialized; every other field is kept.
        return state.copy(loginRequest = Uninitialized)
    }
}
