/*
 * Keeps the reset request state for the password reset screen and builds itself through a
 * Koin-backed factory in its companion object.
 */
package com.evteren.login.ui.passwordReset

import app.auth.usecase.ResetPasswordService
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel

import com.airbnb.mvrx.Fail

import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class PasswordResetViewModel(
    initialState: PasswordResetViewState,
    val resetPasswordUseCase: ResetPasswordService
) : BaseViewModel<PasswordResetViewState>(initialState) {

    companion object : KoinMvRxViewModelFactory<PasswordResetViewModel, PasswordResetViewState>(
        PasswordResetViewModel::class
    )

    /**
     * Storing Fail(e) lets the fragment's next invalidate pick the message for e.
     */
    fun setError(e: Throwable) {
        setState {
            copy(passwordResetRequest = Fail(e))
        }
    }
}
