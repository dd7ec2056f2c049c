/*
 * Immutable snapshot of app and OS versions, firmware, region, last-sync time and user name.
 */
package app.device.model

import java.time.ZonedDateTime

data class DeviceInformation(
    val appVersion: String,
    val mobileVersion: String,
    val firmware: String,
    val deviceRegion: String,
    val lastSync: ZonedDateTime,
    val userName: String,
)
