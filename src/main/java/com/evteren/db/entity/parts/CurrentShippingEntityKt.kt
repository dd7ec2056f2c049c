/*
 * Maps a part's current shipment between CurrentShippingEntity and the domain CurrentShipping,
 * copying fields by name.
 */
package com.evteren.db.entity.parts

import app.common.empty

import com.evteren.commonDomain.entity.parts.CurrentShipping

/**
 * Each field is copied straight across by its own name. No value is changed, so nulls and
 * String.empty() values reach the domain object as they are.
 */
fun CurrentShippingEntity.toDomain(): CurrentShipping {
	return CurrentShipping(
		city = city,
		comment = comment,
		country = country,
		deliveryServiceUrl = deliveryServiceUrl,
		deliveryType = deliveryType,
		estimatedDate = estimatedDate,
		id = id,
		notReceivedBy = notReceivedBy,
		notReceivedDate = notReceivedDate,
		notReceivedReason = notReceivedReason,
		receivedBy = receivedBy,
		receivedDate = receivedDate,
		returnedBy = returnedBy,
		returnedDate = returnedDate,
		shipped = shipped,
		state = state,
		street = street,
		streetNumber = streetNumber,
		trackingCode = trackingCode,
		zip = zip
	)
}

/**
 * Every field is copied by name except comment. That field can be null on the domain side but not
 * in the entity, so a null comment is stored as String.empty(). As a result, a null comment
 * converted to an entity and back returns as String.empty(), not null.
 */
fun CurrentShipping.toEntity(): CurrentShippingEntity {
	return CurrentShippingEntity(
		city = city,
		comment = comment ?: String.empty(),
		country = country,
		deliveryServiceUrl = deliveryServiceUrl,
		deliveryType = deliveryType,
		estimatedDate = estimatedDate,
		id = id,
		notReceivedBy = notReceivedBy,
		notReceivedDate = notReceivedDate,
		notReceivedReason = notReceivedReason,
		receivedBy = receivedBy,
		receivedDate = receivedDate,
		returnedBy = returnedBy,
		returnedDate = returnedDate,
		shipped = shipped,
		state = state,
		street = street,
		streetNumber = streetNumber,
		trackingCode = trackingCode,
		zip = zip
	)
}
