/*
 * Groups the remaining vacation days with two immutable lists of VacationRequest: current requests
 * and past vacations.
 */
package com.evteren.profile.entity.vacation

import data.vacation.VacationRequest

data class VacationInfoItem(
    val id: Long,
    val vacationDaysLeft: Int,
    val vacationRequests: List<VacationRequest>,
    val pastVacations: List<VacationRequest>
)
