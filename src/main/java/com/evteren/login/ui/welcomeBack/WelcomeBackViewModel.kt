/*
 * Starts the current-user lookup at construction and keeps the user's first name in the view state
 * as an Async value; the companion object is the factory MvRx uses to create it.
 */
package com.evteren.login.ui.welcomeBack

import com.evteren.commonDomain.entity.User
import app.usecase.GetUserByResourceIdUseCase
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import app.ui.viewmodel.BaseMvRxViewModel

class WelcomeBackViewModel(
  initialState: WelcomeBackViewState,
  getUserUseCase: GetUserByResourceIdUseCase
) : BaseMvRxViewModel<WelcomeBackViewState>(initialState) {

  init {
    // Each User delivered is reduced to firstName before the reducer copies it into name.
    executeLiveMapped(getUserUseCase, User::firstName) {
      copy(name = it)
    }
  }

  companion object : KoinMvRxViewModelFactory<WelcomeBackViewModel, WelcomeBackViewState>(WelcomeBackViewModel::class)
}
