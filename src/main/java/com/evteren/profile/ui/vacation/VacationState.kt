/*
 * Vacation screen state; vacationInfo stays null until it is set.
 */
package com.evteren.profile.ui.vacation

import com.airbnb.mvrx.MvRxState
import com.evteren.profile.entity.vacation.VacationInfoItem

data class VacationState(
    val vacationInfo: VacationInfoItem? = null,
) : MvRxState
