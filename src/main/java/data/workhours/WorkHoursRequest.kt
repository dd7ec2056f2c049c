package data.workhours

import java.time.ZonedDateTime

/**
 * object representing single request to change working hours
 */
data class WorkHoursRequest(val id: Int,
                            val requestedCurrent: WorkHours?,
                            val requestedExtra: WorkHours?,
                            val sentDate: ZonedDateTime)
