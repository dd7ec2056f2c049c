package data.workhours

import java.time.ZonedDateTime

/**
 * object representing last changes made to working hours by accepted [request]
 */
data class WorkHoursLastChange(
    val id: Int,
    val acceptedDate: ZonedDateTime,
    val approvedBy: String,
    val request: WorkHoursRequest
)
