/*
 * Moshi body stating whether a part was received, its date, and optional nullable details.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartReceivalStatusPostDTO(
    val received: Boolean,
    val date: String,

    // optional
    val reason: String? = null,
    val shippingId: String? = null,
)
