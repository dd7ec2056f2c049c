/*
 * Drives the login flow: once loginRequest in LoginViewState succeeds, it runs
 * LoginRequestSubmitter against the current state and loads the user configuration. The loaded
 * configuration is mapped by UserConfigurationMapper and passed to UserConfigurationLoadedHandler.
 * The use cases are public properties, and each helper is given this view model.
 */
package com.evteren.login.ui.login

import app.auth.usecase.LoginUseCase
import app.usecase.GetLaunchScreenUseCase
import app.userconfig.usecase.FetchUserConfigurationUseCase
import app.userconfig.usecase.SaveUserConfigurationUseCase
import app.domain.usecase.UserLookupUseCase
import app.login.ui.state.LoginRequestSubmitter
import app.login.ui.state.UserConfigurationLoadedHandler
import app.login.ui.state.UserConfigurationMapper
import app.ui.viewmodel.BaseMvRxViewModel as BaseStateViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class LoginViewModel(
    state: LoginViewState,
    val loginUseCase: LoginUseCase,
    val saveUserToDbUseCase: UserLookupUseCase,
    val getUserConfigurationUseCase: FetchUserConfigurationUseCase,
    val saveUserConfigurationUseCase: SaveUserConfigurationUseCase,
    val startChangeLogScreenUseCase: GetLaunchScreenUseCase
) : BaseStateViewModel<LoginViewState>(state) {

    init {
        // Nothing here runs while loginRequest is Uninitialized, Loading or Fail; the
        // configuration load starts only after it becomes Success.
        asyncSubscribe(LoginViewState::loginRequest, onSuccess = {
            withState(LoginRequestSubmitter(this))
            executeLiveMapped(
                getUserConfigurationUseCase,
                UserConfigurationMapper,
                UserConfigurationLoadedHandler(this)
            )
        })
    }

    companion object : KoinMvRxViewModelFactory<LoginViewModel, LoginViewState>(LoginViewModel::class)
}
