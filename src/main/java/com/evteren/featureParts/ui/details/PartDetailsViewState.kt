/*
 * Immutable MvRx state for the part-details screen. part and partConfiguration stay Uninitialized
 * until they are loaded.
 */
package com.evteren.featureParts.ui.details

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.parts.PartConfiguration
import com.evteren.commonDomain.entity.parts.empty
import com.evteren.featureParts.ui.details.viewConfiguration.PartDetailsViewConfiguration
import model.partdetails.PartDetailsItem

data class PartDetailsViewState(
    val part: Async<PartDetailsItem> = Uninitialized,
    val partDetailsViewConfiguration: PartDetailsViewConfiguration = PartDetailsViewConfiguration(
        null,
        PartConfiguration.empty(),
        listOf()
    ),
    val partConfiguration: Async<PartConfiguration> = Uninitialized
) : MvRxState
