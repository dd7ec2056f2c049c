/*
 * Stores the latest login request result in the view state.
 */
package app.login.ui.state

import app.launch.options.UserItem
import com.airbnb.mvrx.Async
import com.evteren.login.ui.login.LoginViewState

object LoginRequestStateReducer :
    Function2<LoginViewState, Async<UserItem>, LoginViewState> {
    override fun invoke(
        state: LoginViewState,
        result: Async<UserItem>,
    ): LoginViewState {
        // Only loginRequest is replaced. For example, a Loading result leaves every other state
        // field as it was.
        return state.copy(loginRequest = result)
    }
}
