/*
 * Holds the stored shipment of a part: where it is going, how it is delivered and tracked, and who
 * received, did not receive or returned it, and when.
 */
package com.evteren.db.entity.parts

import app.common.empty

import java.util.UUID

import java.time.ZonedDateTime

/**
 * Address and comment text fields default to String.empty(), while dates and other optional fields
 * default to null. Only id has no default, so every instance must be given one. The nullable
 * deliveryType also defaults to String.empty(), so it is null only when null is passed in.
 */
data class CurrentShippingEntity(
	val city: String = String.empty(),
	val comment: String = String.empty(),
	val country: String = String.empty(),
	val deliveryServiceUrl: String = String.empty(),
	val deliveryType: String? = String.empty(),
	val estimatedDate: ZonedDateTime? = null,
	val id: UUID,
	val notReceivedBy: String? = null,
	val notReceivedDate: ZonedDateTime? = null,
	val notReceivedReason: String? = null,
	val receivedBy: String? = null,
	val receivedDate: ZonedDateTime? = null,
	val returnedBy: String? = null,
	val returnedDate: ZonedDateTime? = null,
	val shipped: Boolean? = null,
	val state: String? = null,
	val street: String = String.empty(),
	val streetNumber: String? = null,
	val trackingCode: String? = null,
	val zip: String = String.empty(),
)
