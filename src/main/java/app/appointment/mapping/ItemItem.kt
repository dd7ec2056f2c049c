/*
 * Records one part usage entry with its id, position, counts, dates, status strings and a disabled
 * flag.
 */
package app.appointment.mapping

import java.time.ZonedDateTime

/**
 * Only pickUpDate, differentPartReturned and the last three strings accept null.
 */
data class PartUsageItem(val id: Long,
                    val pickUpDate: ZonedDateTime?,
                    val differentPartReturned: Int?,
                    val disabled: Boolean,
                    val received: Int,
                    val lastUpdated: ZonedDateTime,
                    val partUsageType: String,
                    val posIdent: Long,
                    val landeTraCondition: String?,
                    val landeTraDescription: String?,
                    val usedPartStatus: String?)
