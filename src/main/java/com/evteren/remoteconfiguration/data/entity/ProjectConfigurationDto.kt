/*
 * Holds one project's settings from JSON: its id and three feature flags, none with a default.
 */
package com.evteren.remoteconfiguration.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectConfigurationDto(
        val projectId: Long,
        val pausingEnabled: Boolean,
        val multiTicketingEnabled: Boolean,
        val signingMultipleTicketsEnabled: Boolean
)
