/*
 * Holds the work-hours screen state: one Async value that starts as Uninitialized.
 */
package com.evteren.profile.ui.workhours

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class WorkHoursState(
    val workHoursInfoItem: Async<*> = Uninitialized
) : MvRxState
