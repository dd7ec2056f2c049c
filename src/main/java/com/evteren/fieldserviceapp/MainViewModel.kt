/*
 * MvRx view model for MainActivity over MainViewState. It carries the parts-module and logout use
 * cases for the activity to run, and its companion factory builds instances through Koin.
 */
package com.evteren.fieldserviceapp

import app.usecase.GetPartsModuleUseCase
import app.auth.usecase.LogoutUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class MainViewModel(initialState: MainViewState,
                    val getPartsModuleEnabledUseCase: GetPartsModuleUseCase,
                    val logoutUseCase: LogoutUseCase)
    : BaseViewModel<MainViewState>(initialState) {

    companion object : KoinMvRxViewModelFactory<MainViewModel, MainViewState>(MainViewModel::class)

}
