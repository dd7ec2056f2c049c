package app.login.ui.state

import b.c.b.i
import com.evteren.login.ui.login.LoginViewState
import kotlin.jvm.functions.Function1

class LoginErrorStateReducer(val throwable: Throwable) :
    Function1<LoginViewState, LoginViewState> {
    override fun invoke(state: LoginViewState): LoginViewState {
        // Only loginRequest changes; the throwable is stored wrapped in i.
        return state.copy(loginRequest = i(throwable))
    }
}
