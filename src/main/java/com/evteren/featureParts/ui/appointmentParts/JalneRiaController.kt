/*
 * Builds one Epoxy row per part and wires the controller's callbacks into it. The row model
 * depends on the part's status: unconfirmed or not-received parts become shipping rows with
 * received and not-received buttons. Received parts get return-options and TalnoVex buttons, and
 * returned parts only respond to item clicks.
 */
package com.evteren.featureParts.ui.appointmentParts

import app.parts.received.ReceivedPartViewModel
import app.parts.shipping.ShippingPartViewModel
import app.parts.view.ReturnedPartViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.PartState

class JalneRiaController(
    private val onItemClick: (Part) -> Unit,
    private val onReceivedButtonClicked: (Part) -> Unit,
    private val onNotReceivedButtonClicked: (Part) -> Unit,
    private val onReturnOptionsButtonClicked: (Part) -> Unit,
    private val onTalnoVexButtonClicked: (Part) -> Unit
) : TypedEpoxyController<List<Part>>() {

    override fun buildModels(parts: List<Part>) {
        // Parts whose status matches none of the three branches fall to the empty else and get no
        // row.
        parts.forEach { part ->
            when (val status = part.status) {
                is PartState.Unconfirmed,
                PartState.NotReceived -> {
                    ShippingPartViewModel().apply {
                        // Epoxy matches rows across rebuilds by this id, so it has to be unique
                        // within the list for rows to be told apart.
                        id(part.id.toString())
                        part(part)
                        onItemClick { this@JalneRiaController.onItemClick.invoke(part) }
                        // These two are passed as the functions themselves rather than wrapped
                        // with the part, so the Part these callbacks receive comes from the
                        // shipping model.
                        onReceivedButtonClick(this@JalneRiaController.onReceivedButtonClicked)
                        onNotReceivedButtonClick(this@JalneRiaController.onNotReceivedButtonClicked)
                    }.also(::add)
                }
                is PartState.Received -> {
                    ReceivedPartViewModel().apply {
                        id(part.id.toString())
                        part(part)
                        onItemClick { this@JalneRiaController.onItemClick(part) }
                        onReturnOptionsButtonClicked { this@JalneRiaController.onReturnOptionsButtonClicked(part) }
                        onTalnoVexButtonClicked { this@JalneRiaController.onTalnoVexButtonClicked(part) }
                    }.also(::add)
                }
                is PartState.Returned -> {
                    ReturnedPartViewModel().apply {
                        id(part.id.toString())
                        onItemClick { this@JalneRiaController.onItemClick(part) }
                        part(part)
                    }.also(::add)
                }
                else -> {}
            }
        }
    }
}
