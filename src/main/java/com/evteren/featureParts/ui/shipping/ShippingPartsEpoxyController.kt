/*
 * Builds one Epoxy row per Part and passes each row's received, not-received and whole-row clicks
 * to the matching constructor lambda.
 */
package com.evteren.featureParts.ui.shipping

import app.parts.shipping.ShippingPartViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.commonDomain.entity.parts.Part

class ShippingPartsEpoxyController(
    private val onItemClick: (Part) -> Unit,
    private val onYesButtonClicked: (Part) -> Unit,
    private val onNoButtonCLicked: (Part) -> Unit
) : TypedEpoxyController<List<Part>>() {

    override fun buildModels(data: List<Part>?) {
        // A null list adds no rows, so the list ends up empty.
        data?.forEach { part ->
            val model = ShippingPartViewModel()
            // Epoxy compares rows between builds by this id, so it comes from the part id.
            model.id(part.id.toString())
            model.part(part)
            model.onReceivedButtonClick { onYesButtonClicked(it) }
            model.onNotReceivedButtonClick { onNoButtonCLicked(it) }
            model.onItemClick { onItemClick(it) }
            add(model)
        }
    }
}
