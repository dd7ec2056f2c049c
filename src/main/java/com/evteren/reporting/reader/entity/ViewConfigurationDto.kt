/*
 * Serializable view settings in which every field is nullable and defaults to null, so any of them
 * may be omitted.
 */
package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

@Serializable
data class ViewConfigurationDto(
    val label: String? = null,
    val tooltip: String? = null,
    val renderCondition: String? = null,
    val objectCreation: String? = null,
    val visible: Boolean? = null,
)
