package data.vacation

/**
 * object containing information of all used and available vacation days
 */
data class VacationInfo(val id: Int,
                        val vacationDaysLeft: Int,
                        val vacationRequests: List<VacationRequest>,
                        val pastVacations: List<String>)
