/*
 * Builds the reason list as a header model followed by one model holding all reasons. Taps are
 * passed to the callback given to the controller.
 */
package com.evteren.featureParts.ui.belsaZa

import app.belsaza.ui.BelsaZaHeadersModel
import app.belsaza.ui.BelsaZaReasonsModel
import app.belsaza.ui.ReasonItem
import com.airbnb.epoxy.TypedEpoxyController

class NotReceivedEpoxyController(
    private val onReasonClicked: (String) -> Unit
) : TypedEpoxyController<List<ReasonItem>>() {
    override fun buildModels(reasonsOptions: List<ReasonItem>) {
        // Fixed ids keep the same two models across rebuilds.
        BelsaZaHeadersModel().withIds(12345512).addTo(this)
        BelsaZaReasonsModel().withIds(2132132)
            .reasons(reasonsOptions)
            .onReasonClicked(onReasonClicked)
            .addTo(this)
    }
}
