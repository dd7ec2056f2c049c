/*
 * MvRx view model for the settings screen, created through a Koin-backed factory. At construction
 * it first sets the fixed tab list. It then starts the system-information use case, maps its
 * results with DeviceInfoMapper and applies them to the state through SettingsStateUpdater.
 */
package com.evteren.settings.ui.settings

import app.ui.viewmodel.BaseMvRxViewModel as BaseAppViewModel
import app.device.usecase.GetSystemInformationUseCase
import app.settings.DeviceInfoMapper
import app.settings.SettingsStateUpdater
import app.settings.SettingsTabs
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class SettingsViewModel(
    initialState: SettingsState,
    private val getSystemInformationUseCase: GetSystemInformationUseCase,
) : BaseAppViewModel<SettingsState>(initialState) {

    /**
     * The companion acts as the MvRx factory, so fragmentViewModel can build this class with its
     * injected use case.
     */
    companion object : KoinMvRxViewModelFactory<SettingsViewModel, SettingsState>(SettingsViewModel::class)

    init {
        setState {
            copy(
                tabs = SettingsTabs.tabs
            )
        }

        executeLiveMapped(
            getSystemInformationUseCase,
            DeviceInfoMapper,
            SettingsStateUpdater,
        )
    }

}
