/*
 * Response item describing a part usage option; only description may be null.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartUsageInfoDTO(
    val id: Int,
    val displayText: String,
    val description: String?,
    val enumeration: String,
)
