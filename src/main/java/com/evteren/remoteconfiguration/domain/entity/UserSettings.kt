/*
 * Holds two required Double values with no defaults: working day length and daily overtime.
 */
package com.evteren.remoteconfiguration.domain.entity

data class UserSettings(
    val workingDayLength: Double,
    val overtimePerDay: Double,
)
