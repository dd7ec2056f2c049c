package app.settings.info

import androidx.annotation.StringRes

/**
 * One settings row: a string resource for the label and its shown value.
 */
data class DeviceInformationEntry(
    @StringRes val label: Int,
    val information: String
)
