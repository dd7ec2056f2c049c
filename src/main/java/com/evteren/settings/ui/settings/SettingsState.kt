/*
 * MvRx state for the settings screen: a tab list that starts empty, and device information loaded
 * asynchronously that starts as Uninitialized.
 */
package com.evteren.settings.ui.settings

import app.settings.info.DeviceInformationEntry
import app.settings.info.TabItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class SettingsState(
    val tabs: List<TabItem> = emptyList(),
    val deviceInformation: Async<List<DeviceInformationEntry>> = Uninitialized,
    ) : MvRxState
