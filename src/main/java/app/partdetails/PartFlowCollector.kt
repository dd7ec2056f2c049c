/*
 * Turns a domain Part into a PartDetailsItem and publishes it as the view model's loaded state.
 * Each field is copied across one to one, the item is wrapped in Success, and the update runs
 * inside setState so the rest of the state is kept.
 */
package app.partdetails

import app.ui.viewmodel.setState
import com.airbnb.mvrx.Success
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.details.PartDetailsViewModel
import model.partdetails.PartDetailsItem

class PartFlowCollector(private val viewModel: PartDetailsViewModel) {

    suspend operator fun invoke(part: Part) {
        viewModel.setState {
            // The Success value is the first positional argument of copy, so it replaces the state
            // property declared first while every other property keeps its current value.
            copy(
                Success(
                    PartDetailsItem(
                        id = part.id,
                        condition = part.condition,
                        currentShipping = part.currentShipping,
                        description = part.description,
                        manufacturer = part.manufacturer,
                        name = part.name,
                        partNumber = part.partNumber,
                        quantity = part.quantity,
                        serial = part.serial,
                        status = part.status,
                        ticket = part.ticket,
                        ticketUUID = part.ticketUUID,
                        usage = part.usage,
                        cni = part.cni,
                        partStatus = part.partStatus // Pass the status
                    )
                )
            )
        }
    }
}
