/*
 * Builds an Epoxy list from a ContactViewConfiguration, adding one info row or one button row for
 * each InfoView. Button clicks pass the button's InfoTextSource to the private invoke, which picks
 * the InfoActions callback by source kind.
 */
package com.evteren.appointment.ui.details.pager.contact

import app.common.UNSET
import app.info.view.InfoActions
import app.info.view.InfoTextSource
import app.info.view.InfoView
import app.iteminfo.model.ItemInfoButtonModel
import app.iteminfo.model.ItemInfoModel
import com.airbnb.epoxy.TypedEpoxyController

class ContactEpoxyController(
    private val listItemsButtonsLambdas: InfoActions
) : TypedEpoxyController<ContactViewConfiguration>() {

    /**
     * Text sources go to primaryAction, header values to tertiaryAction and description values to
     * quaternaryAction. Null values, null callbacks and any other source kind do nothing.
     */
    private operator fun invoke(
        source: InfoTextSource
    ) {
        when (source) {
            is InfoTextSource.TextValue      -> listItemsButtonsLambdas.primaryAction?.invoke(source.text)
            is InfoTextSource.DescriptionValue -> source.value?.let { listItemsButtonsLambdas.quaternaryAction?.invoke(it) }
            is InfoTextSource.HeaderValue  -> source.value?.let { listItemsButtonsLambdas.tertiaryAction?.invoke(it) }
            else   -> UNSET
        }
    }

    override fun buildModels(
        contactView: ContactViewConfiguration
    ) {
        // An empty view list adds no models.
        if (contactView.views.isEmpty()) return

        contactView.views.forEachIndexed { i, callView ->
            when (callView) {
                is InfoView.InfoViewDetails -> {
                    val model = ItemInfoModel()
                    // Ids are list positions, so the same index keeps the same id even when the
                    // view at that index changes.
                    model.id(i.toLong())
                    model.viewType(callView)
                    add(model)
                }

                is InfoView.InfoButtonView -> {
                    val model = ItemInfoButtonModel()
                    model.id(i.toLong())
                    model.viewType(callView)
                    model.onActionButtonClick {
                        // Clicks do nothing while the configuration has no appointmentItem.
                        contactView.appointmentItem?.let { this@ContactEpoxyController.invoke(callView.action) }
                    }
                    add(model)
                }

                else             -> UNSET
            }
        }
    }
}
