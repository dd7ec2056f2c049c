/*
 * Reducer that stores the device information load result in the settings state.
 */
package app.settings

import app.settings.info.DeviceInformationEntry
import com.airbnb.mvrx.Async
import com.evteren.settings.ui.settings.SettingsState

object SettingsStateUpdater :
    Function2<SettingsState, Async<List<DeviceInformationEntry>>, SettingsState> {

    override fun invoke(
        state: SettingsState,
        data: Async<List<DeviceInformationEntry>>
    ): SettingsState =
        state.copy(deviceInformation = data)
}
