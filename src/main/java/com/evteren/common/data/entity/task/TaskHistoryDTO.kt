/*
 * Holds one task history entry, and an absent "id" key reads as 0.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskHistoryDTO (
    val id: Long = 0,
    val createdAt: String,
    val title: String,
    val content: String
)
