/*
 * Turns each Async result of the parts list into a new PartsViewState in which parts and
 * filteredParts are both the loaded list.
 */
package com.evteren.featureParts.ui

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState

internal object StateReducer : (PartsViewState, Async<List<Part>>) -> PartsViewState {
    override fun invoke(state: PartsViewState, async: Async<List<Part>>): PartsViewState {
        // When async carries no value, both lists are reset to empty instead of keeping the
        // previous ones.
        val parts = async() ?: emptyList()

        // The tab lists are derived from filteredParts.
        return state.copy(
            parts = parts,
            filteredParts = parts
        )
    }
}
