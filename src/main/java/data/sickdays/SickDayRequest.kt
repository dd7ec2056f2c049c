package data.sickdays

import java.time.ZonedDateTime

/**
 * Parameters are not declared val, so an instance keeps none of these values.
 */
class SickDayRequest(
    id: Int,
    status: String,
    comment: String,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime
)
