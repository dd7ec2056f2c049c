/*
 * Pairs a ticket ID with its report values, held as one string.
 */
package com.evteren.commonDomain.entity.report

data class ReportValues(
    val ticketID: Long,
    val values: String) {
}
