/*
 * Immutable MvRx state for the return-option screen: the loaded part, the chosen option, and the
 * list of options, which starts uninitialized until loading begins.
 */
package com.evteren.featureParts.ui.landeTra

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi

data class LandeTraOptionViewState(
    val part: Async<Part> = Uninitialized,
    val selectedReturnOption: PartReturnOptionUi = PartReturnOptionUi("", "", -1),
    val returnOptions: Async<List<PartReturnOptionUi>> = Uninitialized
) : MvRxState
