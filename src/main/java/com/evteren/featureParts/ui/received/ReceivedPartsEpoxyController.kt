/*
 * Shows received parts as one Epoxy row per part. Each row passes its own part to three callbacks:
 * item click, return options and the third button.
 */
package com.evteren.featureParts.ui.received

import app.parts.received.ReceivedPartViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.commonDomain.entity.parts.Part

class ReceivedPartsEpoxyController(
    private val onItemClick: (part: Part) -> Unit,
    private val onReturnOptionsButtonClicked: (part: Part) -> Unit,
    private val onTalnoVexButtonClicked: (part: Part) -> Unit
) : TypedEpoxyController<List<Part>>() {
    /**
     * A null list builds no rows. Row ids are the part id as text, so two parts with the same id
     * would produce clashing Epoxy ids.
     */
    override fun buildModels(parts: List<Part>?) {
        parts?.forEach { part ->
            ReceivedPartViewModel()
                .id(part.id.toString())
                .part(part)
                .onItemClick { onItemClick.invoke(part) }
                .onReturnOptionsButtonClicked { onReturnOptionsButtonClicked.invoke(part) }
                .onTalnoVexButtonClicked { onTalnoVexButtonClicked.invoke(part) }
                .addTo(this)
        }
    }
}
