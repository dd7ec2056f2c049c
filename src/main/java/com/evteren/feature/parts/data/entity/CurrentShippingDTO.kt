/*
 * Holds one shipment of a part as it is read from JSON, where only id is required and every other
 * field may be null or absent. The Moshi instance must provide adapters for ZonedDateTime and
 * UUID, since it has none built in for either.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

import java.util.UUID

@JsonClass(generateAdapter = true)
data class CurrentShippingDTO(
    val city: String?,
    val comment: String?,
    val country: String?,
    val deliveryServiceUrl: String?,
    val deliveryType: String?,
    val estimatedDate: ZonedDateTime?,
    val id: UUID,
    val notReceivedBy: String?,
    val notReceivedDate: ZonedDateTime?,
    val notReceivedReason: String?,
    val receivedBy: String?,
    val receivedDate: ZonedDateTime?,
    val returnedBy: String?,
    val returnedDate: ZonedDateTime?,
    val shipped: Boolean?,
    val state: String?,
    val street: String?,
    val streetNumber: String?,
    val trackingCode: String?,
    val zip: String?
)
