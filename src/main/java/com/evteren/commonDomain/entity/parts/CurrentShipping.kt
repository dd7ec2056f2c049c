/*
 * Holds the state of one shipment (destination, delivery service and tracking, and who received,
 * refused or returned it and when), and derives one printable delivery address from its address
 * fields.
 */
package com.evteren.commonDomain.entity.parts

import app.common.comma
import app.common.joinNonEmpty
import app.common.prefixIfNotEmpty
import app.common.space
import app.common.toStringOrEmpty
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Only id has no default, so every instance must be given one. deliveryAddress is built once at
 * construction from street, streetNumber, city and zip, with city led by String.comma() and a line
 * break. It sits outside the primary constructor, so the generated equals, hashCode, toString and
 * component functions ignore it, while copy rebuilds it from the new values.
 */
data class CurrentShipping(val city: String = "",
                           val comment: String? = "",
                           val country: String = "",
                           val deliveryServiceUrl: String = "",
                           val deliveryType: String? = "",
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
                           val street: String = "",
                           val streetNumber: String? = null,
                           val trackingCode: String? = null,
                           val zip: String = "") {
    // Single address text: street, number, city and zip, skipping empty parts
    val deliveryAddress: String =
            StringBuilder().joinNonEmpty(
                    street,
                    toStringOrEmpty(streetNumber).prefixIfNotEmpty(String.space()),
                    city.prefixIfNotEmpty(String.comma() + "\n"),
                    zip.prefixIfNotEmpty(String.space()))
}
