/*
 * Turns a PartDetailsViewConfiguration into Epoxy rows for the part details screen and routes
 * button clicks to PartsButtonsLambdas. buildModels walks the configuration's views in order and
 * picks a model type by each item's class. Info buttons and the bottom buttons call invoke with
 * the chosen action and the configuration's part. invoke then dispatches on the action's runtime
 * type: a text source goes to the primary lambda and a URL to the secondary one. Each PartAction
 * goes to its own lambda, and anything else does nothing.
 */
package com.evteren.featureParts.ui.details

import app.feature.parts.ui.detail.PartAction
import app.feature.parts.ui.detail.PartDetailItem.PartBottomButtons
import app.feature.parts.ui.detail.PartDetailItem.PartLabelView
import app.feature.parts.ui.detail.PartsButtonsLambdas
import app.feature.parts.ui.partdetails.PartDetailsMapper
import app.info.view.InfoTextSource
import app.info.view.InfoView
import app.iteminfo.model.ItemInfoButtonModel
import app.iteminfo.model.ItemInfoCommentModel
import app.iteminfo.model.ItemInfoModel
import app.partdetails.actions.PartBottomButtonsModel
import app.partdetails.actions.PartLabelModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.featureParts.ui.details.viewConfiguration.PartDetailsViewConfiguration
import model.partdetails.PartDetailsItem

class PartDetailsEpoxyController(
    private val partsButtonsLambdas: PartsButtonsLambdas
) : TypedEpoxyController<PartDetailsViewConfiguration>() {

    override fun buildModels(partDetailsView: PartDetailsViewConfiguration) {
        // With no views there is nothing to show; the loop below would add no models either.
        if (partDetailsView.views.isEmpty()) {
            return
        }

        // Ids come from the item's position, and items of unhandled classes still use up an index.
        // For example, if the item at index 1 is unmatched, the next row gets id 2.
        partDetailsView.views.forEachIndexed { index, item ->

            when (item) {
                is InfoView.InfoViewDetails -> {
                    ItemInfoModel().apply {
                        id(index.toLong())
                        viewType(item)
                    }.also(::add)
                }
                is InfoView.InfoButtonView -> {
                    ItemInfoButtonModel().apply {
                        id(index.toLong())
                        viewType(item)
                        // The part must be non-null when the button is clicked; the !! runs at
                        // click time, not when the model is built.
                        onActionButtonClick { invoke(item.action, partDetailsView.part!!) }
                    }.also(::add)
                }
                is InfoView.InfoCommentView -> {
                    ItemInfoCommentModel().apply {
                        id(index.toLong())
                        viewType(item)
                    }.also(::add)
                }
                is PartLabelView -> {
                    PartLabelModel().apply {
                        id(index.toLong())
                        labelText(item.labelText)
                        labelTextColor(item.color)
                        labelBackground(item.background)
                    }.also(::add)
                }
                is PartBottomButtons -> {
                    PartBottomButtonsModel().apply {
                        id(index.toLong())
                        partConfiguration(partDetailsView.partConfiguration)
                        // The bottom button's value is first mapped to a PartAction, so it goes
                        // through the same invoke dispatch as the info buttons.
                        onPrimaryAction { invoke(PartDetailsMapper.toPartAction(it), partDetailsView.part!!) }
                        // Both buttons use the same mapping, so the outcome depends only on the
                        // mapped value, not on which button was pressed.
                        onSecondaryAction { invoke(PartDetailsMapper.toPartAction(it), partDetailsView.part!!) }
                    }.also(::add)
                }
                else -> {}
            }
        }
    }

    // Routes a clicked action to its callback: text is copied, a URL is opened
    operator fun invoke(action: InfoTextSource, partDetailsItem: PartDetailsItem): Unit? =
        when (action) {
            is InfoTextSource.TextValue -> partsButtonsLambdas.primaryAction.invoke(action.text)
            is InfoTextSource.UrlValue -> partsButtonsLambdas.secondaryAction.invoke(action.url)
            is PartAction.TalnoVexAction -> partsButtonsLambdas.addUsageInformation.invoke(partDetailsItem)
            is PartAction.SetNotReceivedAction -> partsButtonsLambdas.setPartNotReceived.invoke(partDetailsItem)
            is PartAction.ReceivePartAction -> partsButtonsLambdas.receivePart.invoke(partDetailsItem)
            is PartAction.ViewTicketAction -> partsButtonsLambdas.viewTicket.invoke(partDetailsItem)
            is PartAction.LandeTraAction -> partsButtonsLambdas.landeTra.invoke(partDetailsItem)
            is PartAction.EditUsageInfoAction -> partsButtonsLambdas.editUsageInformation.invoke(partDetailsItem)
            else -> Unit
        }
}
