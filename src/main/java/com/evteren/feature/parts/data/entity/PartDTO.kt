/*
 * Describes one part as read from JSON. Three properties use other JSON keys: "tag" fills status,
 * a PartState, "status" fills partStatus, and "ticketCni" fills cni. The fields id,
 * currentShipping, description, name, partNumber, quantity, status and ticket must be present and
 * non-null.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.evteren.commonDomain.entity.task.PartState

import java.util.UUID

@JsonClass(generateAdapter = true)
data class PartDTO(
    val id: UUID,
    val condition: String?,
    val currentShipping: CurrentShippingDTO,
    val description: String,
    val manufacturer: String?,
    val name: String,
    val partNumber: String,
    val quantity: Long,
    val serial: String?,
    @Json(name = "tag")
    val status: PartState,
    val ticket: Long,
    val usage: String?,
    @Json(name = "ticketCni")
    val cni: Long?,
    @Json(name = "status")
    val partStatus: String?
)
