/*
 * Builds the return-option list as two Epoxy rows: a fixed header, then one model that holds the
 * whole option list and the click callback.
 */
package com.evteren.featureParts.ui.landeTra

import app.landetra.options.ui.LandeTraOptionsHeaderModel
import app.landetra.options.ui.LandeTraOptionsModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi

class LandeTraOptionsEpoxyController(
    private val onReturnOptionClicked: (partReturnOption: PartReturnOptionUi) -> Unit
) : TypedEpoxyController<List<PartReturnOptionUi>>() {
    override fun buildModels(returnOptions: List<PartReturnOptionUi>) {
        // Constant ids let Epoxy match these rows across rebuilds instead of recreating them.
        LandeTraOptionsHeaderModel()
            .id(1351442)
            .addTo(this)

        // Clicks inside this single model go to the constructor's callback, along with the option
        // that was clicked.
        LandeTraOptionsModel()
            .withIds(3121240)
            .returnOptions(returnOptions)
            .onLandeTraOptionClick(onReturnOptionClicked)
            .addTo(this)
    }
}
