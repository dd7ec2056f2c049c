/*
 * Holds a whole user configuration read from JSON; the annotation asks Moshi to generate its
 * adapter.
 */
package com.evteren.remoteconfiguration.data.entity

import com.evteren.remoteconfiguration.domain.entity.OptionalFeature
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserConfigurationDto(
    val id: Long,
    val userSettings: UserSettingsDto,
    val appConfig: AppConfigDto,
    val projectsConfig: List<ProjectConfigurationDto>,
    val optionalFeatures: List<OptionalFeature>
)
