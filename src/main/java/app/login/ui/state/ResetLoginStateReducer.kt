package app.login.ui.state

import b.c.b.k0
import com.evteren.login.ui.login.LoginViewState
import kotlin.jvm.functions.Function1

object ResetLoginStateReducer : Function1<LoginViewState, LoginViewState> {
    override fun invoke(state: LoginViewState): LoginViewState {
        // Only loginRequest changes, set to k0.a; every other field is kept.
        return state.copy(loginRequest = k0.a)
    }
}
