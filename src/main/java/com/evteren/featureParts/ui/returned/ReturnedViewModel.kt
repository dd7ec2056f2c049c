/*
 * Holds the empty returned-parts state, and its companion factory lets the state framework build
 * it through Koin.
 */
package com.evteren.featureParts.ui.returned

import app.ui.viewmodel.BaseMvRxViewModel as BaseStateViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

internal class ReturnedViewModel(
  returnedState: ReturnedState
) : BaseStateViewModel<ReturnedState>(returnedState) {
  companion object : KoinMvRxViewModelFactory<ReturnedViewModel, ReturnedState>(ReturnedViewModel::class)
}
