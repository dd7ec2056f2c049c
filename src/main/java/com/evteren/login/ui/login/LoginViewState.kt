/*
 * Login screen state: the login request's user item and the fetched user configuration, each an
 * Async that starts Uninitialized.
 */
package com.evteren.login.ui.login

import app.launch.options.UserItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto

data class LoginViewState(

    val loginRequest: Async<UserItem> = Uninitialized,
    val userConfigurationRequest:Async<UserConfigurationDto> = Uninitialized,

    ) : MvRxState
