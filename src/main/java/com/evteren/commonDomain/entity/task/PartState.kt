/*
 * Wraps each PartStateEnumeration value in a singleton state object, and each object can give its
 * enumeration back. fromEnumeration maps values one-to-one except IN_SHIPMENT, so no object here
 * reports IN_SHIPMENT.
 */
package com.evteren.commonDomain.entity.task

sealed class PartState(open val enumeration: PartStateEnumeration) {

    object Unconfirmed : PartState(PartStateEnumeration.UNCONFIRMED)

    object NotReceived : PartState(PartStateEnumeration.NOT_RECEIVED)

    object Received : PartState(PartStateEnumeration.RECEIVED)

    object Returned : PartState(PartStateEnumeration.RETURNED)

    object Unknown : PartState(PartStateEnumeration.UNKNOWN)

    companion object {
        fun fromEnumeration(enumeration: PartStateEnumeration): PartState {
            // The when has no else branch, so a new PartStateEnumeration constant will not compile
            // until it is mapped here.
            return when (enumeration) {
                PartStateEnumeration.UNCONFIRMED -> Unconfirmed
                PartStateEnumeration.NOT_RECEIVED -> NotReceived
                // IN_SHIPMENT has no object of its own, so an in-shipment part becomes Unconfirmed
                // and its enumeration reads UNCONFIRMED.
                PartStateEnumeration.IN_SHIPMENT -> Unconfirmed
                PartStateEnumeration.RECEIVED -> Received
                PartStateEnumeration.RETURNED -> Returned
                PartStateEnumeration.UNKNOWN -> Unknown
            }
        }
    }
}
