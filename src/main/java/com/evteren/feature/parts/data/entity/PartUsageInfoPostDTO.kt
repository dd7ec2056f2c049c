/*
 * Request body carrying one required partUsage string, sent under that name.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartUsageInfoPostDTO(
    val partUsage: String,
)
