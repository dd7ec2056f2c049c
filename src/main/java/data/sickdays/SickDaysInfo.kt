package data.sickdays

/**
 * object containing information of sick day requests and past sick days
 */
data class SickDaysInfo(val id: Int,
                        val sickDaysRequests: List<SickDayRequest>,
                        val pastSickDays: List<String>)
