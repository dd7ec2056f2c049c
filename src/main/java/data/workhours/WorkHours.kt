package data.workhours

import java.time.ZonedDateTime

/**
 * object representing relation between an Employee and company
 *
 * @property startDay - beginning of employement around this relation
 * @property endDay - end of validity of this relation
 * @property startHour - begin of workday
 * @property endHour - end of workday
 */
data class WorkHours(val startDay: ZonedDateTime,
                     val endDay: ZonedDateTime,
                     val startHour: ZonedDateTime,
                     val endHour: ZonedDateTime)
