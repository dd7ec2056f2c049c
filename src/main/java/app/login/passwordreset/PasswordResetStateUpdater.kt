/*
 * Reducer that returns a copy of the state with async as its first constructor argument.
 */
package app.login.passwordreset

import com.airbnb.mvrx.Async
import com.evteren.login.ui.passwordReset.PasswordResetViewState

val PasswordResetStateUpdater: (PasswordResetViewState, Async<Unit>) -> PasswordResetViewState =
    { state, async -> state.copy(async) }
