/*
 * Holds two numeric user settings; Moshi generates its JSON adapter.
 */
package com.evteren.remoteconfiguration.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsDto(
    val workingDayLength: Double,
    val overtimePerDay: Double
)
