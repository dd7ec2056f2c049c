/*
 * Splits a list of parts into shipping, received and returned groups.
 */
package com.evteren.featureParts.ui.details.stateComponent

import com.airbnb.mvrx.MvRxState
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.PartState
import java.util.UUID

data class PartsViewState(
    val parts: List<Part> = emptyList(),
    val partId: UUID?=null,
    val filteredParts: List<Part> = parts) : MvRxState {
    /**
     * Both NotReceived and Unconfirmed parts count as shipping. A part with any other status falls
     * into none of the three lists.
     */
    val shippingParts: List<Part> =
        filteredParts.filter { it.status is PartState.NotReceived || it.status is PartState.Unconfirmed }
    val receivedParts: List<Part> = filteredParts.filter { it.status is PartState.Received }
    val returnedParts: List<Part> =
        filteredParts.filter { it.status is PartState.Returned }


}
