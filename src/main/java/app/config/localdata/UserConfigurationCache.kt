/*
 * Pairs a local store with a built-in default configuration that the repository uses when the
 * store returns null.
 */
package app.config.localdata

import com.evteren.remoteconfiguration.data.entity.AppConfigDto
import com.evteren.remoteconfiguration.data.entity.SyncIntervalsDto
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto
import com.evteren.remoteconfiguration.data.entity.UserSettingsDto

/**
 * The repository reads localStore directly through this public property.
 */
class UserConfigurationCache(val localStore: LocalConfigurationStore) {
    /**
     * Same values as RemoteConfigurationDataSource.defaultConfiguration; minimalNetworkForDownload
     * is omitted, so the DTO's own default applies.
     */
    val defaultConfiguration: UserConfigurationDto = UserConfigurationDto(
        id = 1,
        userSettings = UserSettingsDto(
            workingDayLength = 8.0,
            overtimePerDay = 2.0
        ),
        appConfig = AppConfigDto(
            syncIntervals = SyncIntervalsDto(2.0, 2.0, 2.0, 2.0)
        ),
        projectsConfig = listOf(),
        optionalFeatures = listOf()
    )
}
