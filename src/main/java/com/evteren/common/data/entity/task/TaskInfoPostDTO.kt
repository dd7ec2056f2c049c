/*
 * Holds a task info message to post, with its type, author and creation time all kept as plain
 * strings.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskInfoPostDTO(
    val message: String,
    val infoTypeEnum: String,
    val createdBy: String,
    val createdAt: String
)
