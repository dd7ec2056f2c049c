package data.vacation

import java.time.ZonedDateTime

/**
 * object representing a single vacation request
 * veryfied by [approvedBy]
 */
data class VacationRequest(val id: Int,
                           val daysAmount: Int,
                           val startDate: ZonedDateTime,
                           val endDate: ZonedDateTime,
                           val status: VacationStatus,
                           val approvedBy: String?)
