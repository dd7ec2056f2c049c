/*
 * Holds one task info entry, and every property is required and non-null when read from JSON.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TaskInfoDTO(
    val createdAt: ZonedDateTime,
    val createdBy: String,
    val displayText: String,
    val enumeration: String,
    val id: Long,
    val message: String
)
