/*
 * Lists the raw part states, including IN_SHIPMENT and an UNKNOWN fallback for text that matches
 * no state.
 */
package com.evteren.commonDomain.entity.task

enum class PartStateEnumeration {
    UNCONFIRMED,
    NOT_RECEIVED,
    IN_SHIPMENT,
    RECEIVED,
    RETURNED,
    UNKNOWN;

    /**
     * getValue never throws: "In Shipment" and "in_shipment" both give IN_SHIPMENT, and unmatched
     * text such as "lost" gives UNKNOWN.
     */
    companion object {
        // Matches names case-insensitively, treating underscores as spaces
        fun getValue(value: String) = PartStateEnumeration.values().firstOrNull { it.name.replace("_", " ").equals(value.replace("_", " "), ignoreCase = true) } ?: UNKNOWN
    }
}
