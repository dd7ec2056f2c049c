/*
 * Maps part data for the detail screen: domain possible actions become UI actions, a
 * PartDetailsItem becomes a domain Part again, and shipping info becomes a fixed list of info
 * rows. A top-level helper builds the completed-sync indicator, and nothing is kept between calls.
 */
package app.feature.parts.ui.partdetails

import app.common.empty
import app.common.notAvailable
import app.common.util.formatTimeOrDefault
import app.feature.parts.ui.detail.PartAction
import app.info.view.InfoTextSource.TextValue
import app.info.view.InfoTextSource.UrlValue
import app.info.view.InfoView
import app.info.view.InfoView.InfoButtonView
import app.info.view.InfoView.InfoViewBase
import app.info.view.InfoView.InfoViewDetails
import sync.ui.model.SynchronizationData
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartPossibleActions
import com.evteren.fieldserviceapp.R
import model.partdetails.PartDetailsItem
import sync.ui.model.SyncRequest
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object PartDetailsMapper {

/**
 * The when has no else branch, so a new PartPossibleActions value will not compile until it is
 * mapped here; each call returns a new action instance.
 */
fun toPartAction(action: PartPossibleActions): PartAction = when (action) {
    PartPossibleActions.NOT_RECEIVE -> PartAction.SetNotReceivedAction()
    PartPossibleActions.RECEIVE -> PartAction.ReceivePartAction()
    PartPossibleActions.ADD_USAGE_INFO -> PartAction.TalnoVexAction()
    PartPossibleActions.RETURN_PART -> PartAction.LandeTraAction()
    PartPossibleActions.NONE -> PartAction.CancelPartAction()
}

/**
 * Every field is copied under the same name.
 */
fun PartDetailsItem.toPart(): Part = Part(
    id = id,
    condition = condition,
    currentShipping = currentShipping,
    description = description,
    manufacturer = manufacturer,
    name = name,
    partNumber = partNumber,
    quantity = quantity,
    serial = serial,
    status = status,
    ticket = ticket,
    ticketUUID = ticketUUID,
    usage = usage,
    cni = cni,
    partStatus = partStatus
)

/**
 * Returns seven rows: shipped flag, shipping comment, delivery type, copyable address, expected
 * delivery, copyable tracking code and shipment link.
 */
fun buildDetailItems(part: PartDetailsItem): List<InfoViewBase> {
    // Only an explicit true shows yes; false and null both show no.
    val header1 = InfoViewDetails(
        title = R.string.part_details_item_header_shipped,
        messageText = if (part.currentShipping.shipped == true) R.string.part_details_item_description_yes
        else R.string.part_details_item_description_no
    )

    val footer1 = InfoView.InfoCommentView(
        title = R.string.part_details_item_info_title_shipping_comment,
        description = part.currentShipping.comment
    )
    val header2 = InfoViewDetails(
        title = R.string.part_details_item_header_delivered_to,
        description = part.currentShipping.deliveryType
    )
    // The address is shown and also used as the copied TextValue.
    val button1 = InfoButtonView(
        title = R.string.part_details_item_header_delivery_address,
        buttonText = R.string.info_item_button_text_copy,
        description = part.currentShipping.deliveryAddress,
        action = TextValue(part.currentShipping.deliveryAddress)
    )
    // A null estimatedDate leaves the description null; otherwise it is formatted as day, short
    // month, year and 24-hour time, with the formatter set to the system default zone.
    val header3 = InfoViewDetails(
        title = R.string.part_details_item_header_expected_delivery,
        description = part.currentShipping.estimatedDate?.let { date ->
            date.format(
                DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")
                    .withZone(ZoneId.systemDefault())
            )
        }
    )
    // The description may be null, but the copy action falls back to an empty string.
    val button2 = InfoButtonView(
        title = R.string.part_details_item_header_tracking_code,
        buttonText = R.string.info_item_button_text_copy,
        description = part.currentShipping.trackingCode,
        action = TextValue(part.currentShipping.trackingCode ?: String.empty())
    )
    // The description shows the value as given, but the open action gets an empty URL when the
    // value equals String.notAvailable().
    val button3 = InfoButtonView(
        title = R.string.part_details_item_header_link_for_shipment,
        buttonText = R.string.info_item_button_text_open,
        description = part.currentShipping.deliveryServiceUrl,
        action = UrlValue(
            if (part.currentShipping.deliveryServiceUrl != String.notAvailable())
                part.currentShipping.deliveryServiceUrl
            else String.empty()
        )
    )
    return listOf(header1, footer1, header2, button1, header3, button2, button3)
}
}

/**
 * Always reports success; a null request passes null to formatTimeOrDefault.
 */
fun syncCompletedState(syncRequest: SyncRequest?) = SynchronizationData(
    isSuccess = true,
    syncTime = formatTimeOrDefault(syncRequest?.completedTimestamp),
    syncTimeRes = R.string.sync_state_completed,
    anim = R.drawable.ic_sync_completed,
    color = R.color.secondary
)
