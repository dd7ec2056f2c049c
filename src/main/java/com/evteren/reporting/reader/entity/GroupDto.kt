/*
 * Serializable group entry with only an id, position and nesting depth, implementing Marker.
 */
package com.evteren.reporting.reader.entity

import app.contract.Marker
import kotlinx.serialization.Serializable

@Serializable
data class GroupDto(
    val id: String,
    val position: Int,
    val depth: Int,
) : Marker
