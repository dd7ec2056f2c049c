/*
 * Holds the user's first name, Uninitialized until the lookup delivers it.
 */
package com.evteren.login.ui.welcomeBack

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class WelcomeBackViewState(val name: Async<String> = Uninitialized) : MvRxState
