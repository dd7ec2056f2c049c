package com.evteren.remoteconfiguration.domain.entity

// Remote configuration per user
data class UserConfiguration(
    val id: Long,
    val userSettings: UserSettings,
    val appConfig: AppConfig,
    val projectsConfig: List<ProjectConfiguration>,
    val optionalFeatures: List<OptionalFeature>
)
