/*
 * Moshi-mapped part return option with an id, a name and an integer position.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartReturnOptionDTO(
    val id: String,
    val name: String,
    val position: Int,
)
