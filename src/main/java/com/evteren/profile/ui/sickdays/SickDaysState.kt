/*
 * Sick-days state whose info starts Uninitialized, so no load has started.
 */
package com.evteren.profile.ui.sickdays

import app.model.stub2.EmptyStubB
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class SickDaysState(
    val sickDaysInfo: Async<EmptyStubB> = Uninitialized
) : MvRxState
