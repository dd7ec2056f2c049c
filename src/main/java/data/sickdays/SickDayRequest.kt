package data.sickdays

import java.time.ZonedDateTime

/**
 * Parameters are declared val, so an instance keeps these values.
 */
class SickDayRequest(
    val id: Int,
    val status: String,
    val comment: String,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime
)
