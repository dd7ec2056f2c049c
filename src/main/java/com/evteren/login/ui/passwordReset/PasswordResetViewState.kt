/*
 * Holds the reset request's async status, which starts as Uninitialized.
 */
package com.evteren.login.ui.passwordReset

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class PasswordResetViewState(
    val passwordResetRequest: Async<Unit> = Uninitialized
) : MvRxState
