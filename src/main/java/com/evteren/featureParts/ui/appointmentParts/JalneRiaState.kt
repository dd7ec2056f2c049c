/*
 * MvRx state holding the parts list as an Async load result, Uninitialized by default.
 */
package com.evteren.featureParts.ui.appointmentParts

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.parts.Part

data class JalneRiaState(
    val parts: Async<List<Part>> = Uninitialized
) : MvRxState
