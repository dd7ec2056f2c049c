/*
 * Runs the login screen. It reads username, password and, only while the tenant field is visible,
 * a tenant; it checks them locally and then either pushes a validation error into the shared view
 * model or runs the login use case through it. MvRx calls invalidate on each state change. It
 * clears the field errors and then renders the current loginRequest: a MultipleTenants failure
 * morphs the layout to show the tenant field, a validation error marks fields, other failures show
 * snackbars, and Loading shows the progress bar. onViewCreated wires the listeners, consumes
 * one-shot events for snackbars and navigation, and chains the change-log use case after the user
 * configuration loads.
 */
package com.evteren.login.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import app.common.util.BaseFragment2
import app.common.util.createWith
import app.ui.extensions.clearError
import app.ui.extensions.getStringById
import app.ui.extensions.hideKeyboard
import app.ui.extensions.onImeDoneListener
import app.ui.extensions.setErrorVisible
import app.ui.extensions.setVisibleOrGone
import com.evteren.commonDomain.error.FsaError
import com.evteren.commonDomain.error.LoginFieldsValidationError
import app.auth.usecase.LoginUseCase
import com.evteren.fieldserviceapp.R
import app.auth.AppModuleProvider
import app.launch.options.LaunchScreenNoop
import app.launch.options.LaunchScreenParams
import app.login.ui.state.HelpClickListener
import app.login.ui.state.LoginClickListener
import app.login.ui.state.LoginErrorStateReducer
import app.login.ui.state.LoginRequestStateReducer
import app.login.ui.state.LoginResultHandler
import app.login.ui.state.PasswordResetClickListener
import app.login.ui.state.ResetLoginStateReducer
import app.login.ui.state.UserToLoginRequestMapper
import unnamed.LoginTextBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginFragment : BaseFragment2() {
    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view;
     * onDestroyView resets it for that reason.
     */
    val viewModel: LoginViewModel by activityViewModel()

    fun submitCredentials() {
        val username = requireView().findViewById<TextInputEditText>(R.id.editTextUsername).text.toString().trim()
        val password = requireView().findViewById<TextInputEditText>(R.id.editTextPassword).text.toString().trim()
        // While the tenant layout is hidden, tenant is null rather than empty, and the null is
        // passed on to LoginUseCase.Params.
        val tenant = if (requireView().findViewById<TextInputLayout>(R.id.layoutTextTenant).isVisible) {
            requireView().findViewById<TextInputLayout>(R.id.layoutTextTenant).editText?.text.toString().trim()
        } else {
            null
        }

        // Comparing with true makes a null tenant count as valid, so only a visible but blank
        // tenant field fails. For example, with the field hidden, tenant is null and the flag is
        // false.
        val isTenantInvalid = tenant?.isBlank() == true
        // Inputs are trimmed first, so whitespace-only input is blank: "  " becomes "" and is
        // flagged invalid.
        val isUsernameInvalid = username.isBlank()
        val isPasswordInvalid = password.isBlank()

        val hasErrors = isPasswordInvalid || isUsernameInvalid || isTenantInvalid

        if (hasErrors) {
            val error = LoginFieldsValidationError(
                isTenantInvalid = isTenantInvalid,
                isUsernameInvalid = isUsernameInvalid,
                isPasswordInvalid = isPasswordInvalid
            )
            // The reset reducer runs first and the error reducer second, so the error is the last
            // state change applied for this attempt.
            viewModel.reduceState(ResetLoginStateReducer)
            // invalidate marks the fields only when state.loginRequest is a Fail whose error is a
            // LoginFieldsValidationError.
            viewModel.reduceState(LoginErrorStateReducer(error))
        } else {
            // Runs loginUseCase with the trimmed values, maps its result with
            // UserToLoginRequestMapper and reduces it into state with LoginRequestStateReducer;
            // invalidate renders the outcome.
            viewModel.executeMapped(
                viewModel.loginUseCase,
                LoginUseCase.Params(username, password, tenant),
                UserToLoginRequestMapper,
                LoginRequestStateReducer
            )
        }
    }

    /**
     * ServerError and ServerUnavailable share one message, Unauthorized gets the wrong-credentials
     * text, and any other FsaError falls back to the unknown-error text.
     */
    fun getErrorMessage(error: FsaError): String {
        return when (error) {
            is FsaError.ServerError,
            is FsaError.ServerUnavailable -> getStringById(R.string.error_server_unavailable)
            is FsaError.Unauthorized -> getStringById(R.string.wrong_credentials_rationale)
            else -> getStringById(R.string.error_unknown)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // enable() runs before super.onCreate, so it has taken effect before the base fragment's
        // own creation logic runs.
        AppModuleProvider.enable()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; inflation uses attachToRoot false because the
        // fragment's container attaches the view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onDestroyView() {
        // Resetting the shared state here keeps an old Fail or Loading from being rendered when
        // the view is recreated.
        viewModel.resetState()
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        requireView().findViewById<TextInputLayout>(R.id.layoutTextUsername).clearError()
        requireView().findViewById<TextInputLayout>(R.id.layoutTextPassword).clearError()
        requireView().findViewById<TextInputLayout>(R.id.layoutTextTenant).clearError()
        val loginRequest = state.loginRequest
        // The safe cast means a Fail whose error is not an FsaError shows nothing.
        if (loginRequest is Fail) {
            (loginRequest.error as? FsaError)?.let { fsaError ->
                when (fsaError) {
                    is FsaError.MultipleTenants -> {
                        // Switch to the layout that shows the tenant field
                        TransitionManager.beginDelayedTransition(
                            requireView().findViewById<ConstraintLayout>(R.id.loginContainer) as ViewGroup,
                            null
                        )
                        // Clones the constraints, visibility included, of fragment_login_tenant
                        // and applies them to loginContainer, animated by the transition started
                        // just above. Once the tenant layout is visible, submitCredentials
                        // includes the tenant.
                        ConstraintSet().also {
                            it.clone(context, R.layout.fragment_login_tenant)
                            it.applyTo(requireView().findViewById<ConstraintLayout>(R.id.loginContainer))
                        }
                    }

                    is LoginFieldsValidationError -> {
                        // Each field's error visibility follows its own flag, so only the blank
                        // fields are marked.
                        requireView().findViewById<TextInputLayout>(R.id.layoutTextUsername)
                            .setErrorVisible(fsaError.isUsernameInvalid)
                        requireView().findViewById<TextInputLayout>(R.id.layoutTextPassword)
                            .setErrorVisible(fsaError.isPasswordInvalid)
                        requireView().findViewById<TextInputLayout>(R.id.layoutTextTenant)
                            .setErrorVisible(fsaError.isTenantInvalid)
                    }

                    is FsaError.ServerUnavailable,
                    is FsaError.ServerError,
                    is FsaError.Unauthorized -> showSnackbar(
                        requireView().findViewById<AppCompatButton>(R.id.buttonLogin),
                        getErrorMessage(fsaError)
                    )

                    else -> showSnackbar(
                        requireView().findViewById<View>(R.id.loginContainer),
                        getStringById(R.string.error_unknown)
                    )
                }
            }
        }
        // Runs after the failure handling: the progress bar shows only while the request is
        // Loading and is gone in every other state.
        requireView().findViewById<View>(R.id.progressBarLogin).setVisibleOrGone(loginRequest is Loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event flow is collected in viewScope through two stages, each acting only on its own
        // content type.
        viewModel.eventState
            .onEach { event ->
                if (event.content is LaunchScreenNoop) {
                    // getContentIfNotHandled() returns null once an event has been consumed, so each event is
                    // handled at most once even though both stages see every event.
                    event.getContentIfNotHandled()?.also {
                        // This snackbar is anchored to the login button.
                        showSnackbar(
                            requireView().findViewById<AppCompatButton>(R.id.buttonLogin),
                            getStringById(R.string.reset_password_message)
                        )
                    }
                }
            }
            .onEach { event ->
                if (event.content is LaunchScreenParams) {
                    // optionFactories is keyed by the simple class name of launchOptions. getValue
                    // throws if no factory is registered for that name; otherwise the factory
                    // builds the navigation target from userName.
                    event.getContentIfNotHandled()?.also { content ->
                        val navigation = content as LaunchScreenParams
                        // Destinations are looked up by the simple class name of the target screen
                        findNavController().navigate(
                            LaunchScreenParams.optionFactories
                                .getValue(navigation.launchOptions::class.simpleName)
                                .invoke(navigation.userName)
                        )
                    }
                }
            }
            .launchIn(viewScope)
        // Both click listeners get the fragment itself, so they can reach its methods and view
        // model.
        requireView().findViewById<AppCompatButton>(R.id.buttonLogin)
            .setOnClickListener(LoginClickListener(this))
        requireView().findViewById<AppCompatButton>(R.id.buttonForgotPassword)
            .setOnClickListener(PasswordResetClickListener(this))
        // When userConfigurationRequest succeeds, the change-log use case runs on viewModelJob and
        // LoginResultHandler handles its result.
        viewModel.asyncSubscribe(LoginViewState::userConfigurationRequest, onSuccess = {
            viewModel.startChangeLogScreenUseCase.execute(viewModel.viewModelJob, LoginResultHandler(viewModel))
        })
        // The IME done action on the password or tenant field submits just like the login button,
        // then hides the keyboard; the username field has no such handler.
        requireView().findViewById<EditText>(R.id.editTextPassword).onImeDoneListener {
            submitCredentials()
            hideKeyboard()
        }
        requireView().findViewById<EditText>(R.id.editTextTenant).onImeDoneListener {
            submitCredentials()
            hideKeyboard()
        }
        // The header, login label and register texts each come from LoginTextBuilder with a
        // different first argument, built through createWith.
        requireView().findViewById<AppCompatTextView>(R.id.textHeaderFsa).text =
            createWith { LoginTextBuilder(0, this@LoginFragment).invoke(this) }.build()
        requireView().findViewById<AppCompatTextView>(R.id.textLogin).text =
            createWith { LoginTextBuilder(1, this@LoginFragment).invoke(this) }.build()
        requireView().findViewById<TextView>(R.id.textViewRegister).also {
            it.text = createWith { LoginTextBuilder(2, this@LoginFragment).invoke(this) }.build()
            it.setOnClickListener(HelpClickListener(this))
        }
        // super.onViewCreated is called only after all listeners and texts are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The screen has no toolbar, so setupToolbar has nothing to configure.
     */
    override fun hasToolbar(): Boolean = false

    override fun setupToolbar() {}
}
