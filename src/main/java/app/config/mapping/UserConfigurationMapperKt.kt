/*
 * Converts user configuration between its domain model and its DTO form, in both directions and
 * field by field. Each top-level conversion calls the matching overload for the nested settings,
 * app config, sync intervals and each project entry. Every field shown is copied without
 * transformation. optionalFeatures is passed as the same list reference both ways, so both sides
 * must use the same element type.
 */
package app.config.mapping

import com.evteren.remoteconfiguration.data.entity.AppConfigDto
import com.evteren.remoteconfiguration.data.entity.ProjectConfigurationDto
import com.evteren.remoteconfiguration.data.entity.SyncIntervalsDto
import com.evteren.remoteconfiguration.data.entity.UserConfigurationDto
import com.evteren.remoteconfiguration.data.entity.UserSettingsDto
import com.evteren.remoteconfiguration.domain.entity.AppConfig
import com.evteren.remoteconfiguration.domain.entity.ProjectConfiguration
import com.evteren.remoteconfiguration.domain.entity.SyncIntervals
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration
import com.evteren.remoteconfiguration.domain.entity.UserSettings

/**
 * projectsConfig is mapped element by element into a new list in the same order, and an empty list
 * maps to an empty list.
 */
fun UserConfiguration.toDto(): UserConfigurationDto =
    UserConfigurationDto(
        id = id,
        userSettings = userSettings.toDto(),
        appConfig = appConfig.toDto(),
        projectsConfig = projectsConfig.map { it.toDto() },
        optionalFeatures = optionalFeatures
    )

fun UserConfigurationDto.toDomain(): UserConfiguration =
    UserConfiguration(
        id = id,
        userSettings = userSettings.toDomain(),
        appConfig = appConfig.toDomain(),
        projectsConfig = projectsConfig.map { it.toDomain() },
        optionalFeatures = optionalFeatures
    )

/**
 * Both values are copied unchanged, so workingDayLength 8.0 stays 8.0.
 */
fun UserSettings.toDto(): UserSettingsDto =
    UserSettingsDto(
        workingDayLength = workingDayLength,
        overtimePerDay = overtimePerDay
    )

fun UserSettingsDto.toDomain(): UserSettings =
    UserSettings(
        workingDayLength = workingDayLength,
        overtimePerDay = overtimePerDay
    )

/**
 * minimalNetworkForDownload is copied directly and needs no nested conversion.
 */
fun AppConfig.toDto(): AppConfigDto =
    AppConfigDto(
        syncIntervals = syncIntervals.toDto(),
        minimalNetworkForDownload = minimalNetworkForDownload
    )

fun AppConfigDto.toDomain(): AppConfig =
    AppConfig(
        syncIntervals = syncIntervals.toDomain(),
        minimalNetworkForDownload = minimalNetworkForDownload
    )

/**
 * Named arguments tie each interval to its counterpart, so reordering the constructor parameters
 * cannot swap foreground and background values.
 */
fun SyncIntervals.toDto(): SyncIntervalsDto =
    SyncIntervalsDto(
        foregroundInbound = foregroundInbound,
        foregroundOutbound = foregroundOutbound,
        backgroundInbound = backgroundInbound,
        backgroundOutbound = backgroundOutbound
    )

fun SyncIntervalsDto.toDomain(): SyncIntervals =
    SyncIntervals(
        foregroundInbound = foregroundInbound,
        foregroundOutbound = foregroundOutbound,
        backgroundInbound = backgroundInbound,
        backgroundOutbound = backgroundOutbound
    )

/**
 * The four project fields copy one to one, so a field added to either class has to be added to
 * both directions here.
 */
fun ProjectConfiguration.toDto(): ProjectConfigurationDto =
    ProjectConfigurationDto(
        projectId = projectId,
        pausingEnabled = pausingEnabled,
        multiTicketingEnabled = multiTicketingEnabled,
        signingMultipleTicketsEnabled = signingMultipleTicketsEnabled
    )

fun ProjectConfigurationDto.toDomain(): ProjectConfiguration =
    ProjectConfiguration(
        projectId = projectId,
        pausingEnabled = pausingEnabled,
        multiTicketingEnabled = multiTicketingEnabled,
        signingMultipleTicketsEnabled = signingMultipleTicketsEnabled
    )
