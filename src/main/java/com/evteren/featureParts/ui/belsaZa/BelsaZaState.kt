/*
 * Holds the screen state: the part being loaded, the chosen reason text (empty means none chosen)
 * and the list of reasons to show.
 */
package com.evteren.featureParts.ui.belsaZa

import app.belsaza.ui.NotReceivedReasons
import app.belsaza.ui.ReasonItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.parts.Part

data class BelsaZaState(
    val part: Async<Part> = Uninitialized,
    val selectedReason: String = "",
    val reasons: List<ReasonItem> = NotReceivedReasons.reasons
) : MvRxState
