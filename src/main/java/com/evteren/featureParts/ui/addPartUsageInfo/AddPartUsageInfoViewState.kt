/*
 * Immutable screen state. part and usageInfos start Uninitialized. A PartUsageInfoUi with
 * String.empty in both fields means nothing is selected, and the fragment compares against it to
 * enable its button.
 */
package com.evteren.featureParts.ui.addPartUsageInfo

import app.common.empty
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi

data class AddPartUsageInfoViewState(
    val part: Async<Part> = Uninitialized,
    val selectedUsageInfo: PartUsageInfoUi = PartUsageInfoUi(
        displayText = String.empty,
        enumeration = String.empty
    ),
    val usageInfos: Async<List<PartUsageInfoUi>> = Uninitialized
) : MvRxState
