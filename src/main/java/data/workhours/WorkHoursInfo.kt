package data.workhours

/**
 * object containing current and extra working hours, the last accepted change and a pending request
 */
data class WorkHoursInfo(val id: Int,
                         var currentWork: WorkHours,
                         var extraWork: WorkHours,
                         val lastChange: WorkHoursLastChange?,
                         val request: WorkHoursRequest?)
