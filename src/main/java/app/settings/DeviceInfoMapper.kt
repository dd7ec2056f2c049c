/*
 * Turns a DeviceInformation into the ordered label and value rows shown on the settings screen.
 */
package app.settings

import app.common.util.formatDate
import app.device.model.DeviceInformation
import app.settings.info.DeviceInformationEntry
import com.evteren.fieldserviceapp.R

object DeviceInfoMapper : Function1<DeviceInformation, List<DeviceInformationEntry>> {
    /**
     * The list order here is the display order, as the controller builder numbers rows by list
     * index. Each row pairs a string resource with a value, and only the last sync time is
     * formatted before display; the other values pass through unchanged.
     */
    override fun invoke(deviceInformation: DeviceInformation): List<DeviceInformationEntry> = listOf(
        DeviceInformationEntry(
            R.string.settings_app_version,
            deviceInformation.appVersion
        ),
        DeviceInformationEntry(
            R.string.settings_mobile_version,
            deviceInformation.mobileVersion
        ),
        DeviceInformationEntry(
            R.string.settings_firmware,
            deviceInformation.firmware
        ),
        DeviceInformationEntry(
            R.string.settings_device_region,
            deviceInformation.deviceRegion
        ),
        DeviceInformationEntry(
            R.string.settings_last_sync,
            deviceInformation.lastSync.formatDate()
        ),
        DeviceInformationEntry(
            R.string.settings_signed_in,
            deviceInformation.userName
        )
    )
}
