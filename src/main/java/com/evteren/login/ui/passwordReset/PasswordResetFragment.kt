/*
 * Hosts the password reset form and draws the state of PasswordResetViewModel into it. The send
 * button's listener gets this fragment and the inflated view, and the clear button's listener gets
 * only the view. On each invalidate, both field errors are cleared first. After that, a successful
 * request posts a LaunchScreenNoop event to the shared LoginViewModel and navigates back. A failed
 * request is mapped by error type to field errors or a snackbar, and the progress bar is visible
 * only while the request is Loading.
 */
package com.evteren.login.ui.passwordReset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import app.launch.options.LaunchScreenNoop
import app.login.passwordreset.ClearFieldsClickListener
import app.login.passwordreset.PasswordResetClickListener
import app.common.util.BaseFragment
import app.selvilix.ConsumableContent
import app.ui.extensions.getStringById
import app.ui.extensions.setVisibleOrGone

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.commonDomain.error.EmptyTenantValidationError
import com.evteren.commonDomain.error.EmptyUsernameValidationError
import com.evteren.commonDomain.error.FsaError
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel
import com.evteren.fieldserviceapp.R
import com.evteren.login.ui.login.LoginViewModel

class PasswordResetFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the reset request state belongs to this screen alone.
     */
    val viewModel: PasswordResetViewModel by fragmentViewModel()

    /**
     * existingViewModel looks up a LoginViewModel that the host must already hold; this fragment
     * never creates one.
     */
    val loginViewModel: LoginViewModel by existingViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_reset_password, container, false).also {
            it.findViewById<AppCompatTextView>(R.id.buttonSend).setOnClickListener(
                PasswordResetClickListener(
                    this,
                    it
                )
            )

            it.findViewById<AppCompatTextView>(R.id.buttonClear).setOnClickListener(
                ClearFieldsClickListener(it)
            )
        }
    }

    override fun invalidate() {
        // Errors are cleared on every pass, so a message left by an earlier failure disappears
        // once the state moves to Loading or Success.
        withState(viewModel) { state ->
            view!!.findViewById<EditTextWithErrorAndLabel>(R.id.textUsername).clearError()
            view!!.findViewById<EditTextWithErrorAndLabel>(R.id.textTenant).clearError()

            val passwordResetRequest = state.passwordResetRequest
            if (passwordResetRequest is Success) {
                // The event is set before navigateBack, so it is already waiting in the shared
                // model when the login screen returns.
                loginViewModel.eventState.value =
                    ConsumableContent(LaunchScreenNoop)
                navigateBack()
            }

            if (passwordResetRequest is Fail) {
                (passwordResetRequest.error as? FsaError)?.run {
                    // when takes the first matching branch, so the two empty-field errors are
                    // checked before the general ValidationError case.
                    when (this) {
                        is EmptyUsernameValidationError -> view!!.findViewById<EditTextWithErrorAndLabel>(
                            R.id.textUsername
                        ).showError(
                            this.message
                        )
                        is EmptyTenantValidationError -> view!!.findViewById<EditTextWithErrorAndLabel>(
                            R.id.textTenant
                        ).showError(this.message)
                        is FsaError.ValidationError -> {
                            // A general validation error puts the same message on both the
                            // username and tenant fields.
                            view!!.findViewById<EditTextWithErrorAndLabel>(
                                R.id.textUsername
                            ).showError(
                                this.message
                            )
                            view!!.findViewById<EditTextWithErrorAndLabel>(
                                R.id.textTenant
                            ).showError(this.message)
                        }
                        is FsaError.ServerError, is FsaError.ServerUnavailable -> {
                            // Server errors and an unreachable server share one snackbar on the
                            // container instead of a field error.
                            showSnackbar(
                                view!!.findViewById(R.id.container),
                                getStringById(R.string.error_server_unavailable)
                            )
                        }
                        else -> showSnackbar(
                            view!!.findViewById(R.id.container),
                            getStringById(R.string.error_unknown)
                        )
                    }
                }
            }

            // Recomputed on every invalidate, so the bar hides as soon as the request becomes
            // Success, Fail or Uninitialized.
            view!!.findViewById<View>(R.id.progressBar)
                .setVisibleOrGone(state.passwordResetRequest is Loading)
        }
    }
}
