/*
 * Holds three Boolean flags per projectId; none has a default, so every value must be supplied.
 */
package com.evteren.remoteconfiguration.domain.entity

data class ProjectConfiguration(
    val projectId: Long,
    val pausingEnabled: Boolean,
    val multiTicketingEnabled: Boolean,
    val signingMultipleTicketsEnabled: Boolean,
)
