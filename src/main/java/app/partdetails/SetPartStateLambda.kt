/*
 * Builds the part details screen from one PartDetailsItem and its PartConfiguration, and writes it
 * into the view state as a new PartDetailsViewConfiguration. As a one-argument state reducer,
 * invoke copies the incoming state and replaces only partDetailsViewConfiguration. The item list
 * always has the same order: a status label chosen by part.status, then nine info rows shared by
 * every status, then rows specific to that status, and last the bottom buttons built from the
 * configuration's primary and secondary actions. No other field of the incoming state is read, so
 * the result depends only on the captured part and configuration.
 */
package app.partdetails

import app.common.empty
import app.common.notAvailable
import app.common.util.formatShortDate
import app.feature.parts.ui.detail.PartAction
import app.feature.parts.ui.detail.PartDetailItem
import app.feature.parts.ui.partdetails.PartDetailsMapper
import app.info.view.InfoTextSource
import app.info.view.InfoView
import com.evteren.commonDomain.entity.parts.PartConfiguration
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.featureParts.ui.details.PartDetailsViewModel
import com.evteren.featureParts.ui.details.PartDetailsViewState
import com.evteren.featureParts.ui.details.viewConfiguration.PartDetailsViewConfiguration
import com.evteren.fieldserviceapp.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import model.partdetails.PartDetailsItem

/**
 * The view model, part and configuration are captured at construction. Each invoke rebuilds the
 * list from these captured values, not from anything in the incoming state.
 */
class SetPartStateLambda(
    private val viewModel: PartDetailsViewModel,
    private val part: PartDetailsItem,
    private val configuration: PartConfiguration
) : Lambda<PartDetailsViewState>(1), Function1<PartDetailsViewState, PartDetailsViewState> {

    /**
     * Returns a copy of state. The part and configuration pass through unchanged as the first two
     * arguments of the new PartDetailsViewConfiguration, and the built list is the third.
     */
    override final fun invoke(state: PartDetailsViewState): PartDetailsViewState {
        return state.copy(
            partDetailsViewConfiguration = PartDetailsViewConfiguration(
                part,
                configuration,
                with(viewModel) {
                    // Inside this block the view model is the receiver. The items added below are
                    // built from part, configuration and PartDetailsMapper.
                    buildList {
                        // This when is used as a value, so it must cover every PartState. A new
                        // state needs a branch here and another in the detailItems when below, or
                        // the code will not compile.
                        val result = when (part.status) {
                            // Unknown shares the unconfirmed label text, color and drawable, so
                            // the two states look the same at the top of the screen.
                            PartState.Unconfirmed, PartState.Unknown -> PartDetailItem.PartLabelView(
                                labelText = R.string.part_status_label_unconfirmed,
                                color = R.color.empress,
                                R.drawable.status_label_unconfirmed
                            )

                            // A not-received part is the only one whose label uses the error
                            // color.
                            PartState.NotReceived -> PartDetailItem.PartLabelView(
                                labelText = R.string.part_status_label_not_received,
                                color = R.color.design_default_color_error,
                                R.drawable.status_label_not_received
                            )

                            // Each label branch passes label text, color and drawable in the same
                            // order; only these three values change between statuses.
                            PartState.Received -> PartDetailItem.PartLabelView(
                                labelText = R.string.part_status_label_received,
                                color = R.color.accent,
                                R.drawable.status_label_received
                            )

                            // Returned has its own label, distinct from the received one.
                            PartState.Returned -> PartDetailItem.PartLabelView(
                                labelText = R.string.part_status_label_returned,
                                color = R.color.design_default_color_primary,
                                R.drawable.status_label_returned
                            )
                        }
                        // The status label is always the first element, ahead of the shared rows.
                        add(result)

                        // These nine rows appear for every status, in this order. The name, serial
                        // and part number rows each have a copy button whose action carries the
                        // same text the row shows. The CNI row's button fires
                        // PartAction.ViewTicketAction instead. The CNE row always shows
                        // String.notAvailable(). Description, status and manufacturer are plain
                        // detail rows with no button.
                        addAll(
                            listOf(
                                InfoView.InfoButtonView(
                                    title = R.string.part_details_item_header_part_name,
                                    description = part.name,
                                    buttonText = R.string.info_item_button_text_copy,
                                    action = InfoTextSource.TextValue(part.name)
                                ),
                                InfoView.InfoViewDetails(
                                    title = R.string.part_details_item_header_description,
                                    description = part.description
                                ),
                                InfoView.InfoButtonView(
                                    title = R.string.part_details_item_header_serial_number,
                                    description = part.serial,
                                    buttonText = R.string.info_item_button_text_copy,
                                    action = InfoTextSource.TextValue(part.serial)
                                ),
                                InfoView.InfoButtonView(
                                    title = R.string.part_details_item_header_part_number,
                                    description = part.partNumber,
                                    buttonText = R.string.info_item_button_text_copy,
                                    action = InfoTextSource.TextValue(part.partNumber)
                                ),
                                InfoView.InfoViewDetails(
                                    title = R.string.part_details_item_header_quantity,
                                    description = part.quantity.toString(),
                                ),
                                InfoView.InfoViewDetails(
                                    title = R.string.part_details_item_header_status,
                                    description = part.partStatus,
                                ),
                                InfoView.InfoButtonView(
                                    title = R.string.part_details_item_header_cni,
                                    description = part.cni.toString(),
                                    buttonText = R.string.part_details_item_info_button_text_view_ticket,
                                    action = PartAction.ViewTicketAction()
                                ),
                                InfoView.InfoViewDetails(
                                    title = R.string.part_details_item_header_cne,
                                    description = String.notAvailable()
                                ),
                                InfoView.InfoViewDetails(
                                    title = R.string.part_details_item_header_manufacturer,
                                    description = part.manufacturer
                                )
                            )
                        )

                        // Chooses the rows that depend on status. Unconfirmed and Unknown delegate
                        // to PartDetailsMapper.buildDetailItems, and the other three statuses are
                        // built inline from part.currentShipping.
                        val detailItems = when (part.status) {
                            // Unconfirmed rows come entirely from the mapper, so changing them
                            // means changing PartDetailsMapper.buildDetailItems, not this file.
                            PartState.Unconfirmed -> PartDetailsMapper.buildDetailItems(part)
                            // The not-received rows describe the shipment and why it did not
                            // arrive: the shipped flag, the comment, delivery details, the
                            // expected date, tracking, the shipment link, and the not-received
                            // date, person and reason.
                            PartState.NotReceived -> buildList {
                                // shipped is compared with true, so both false and null show the
                                // no message. This row sets messageText instead of a description
                                // string.
                                add(
                                    InfoView.InfoViewDetails(
                                        title = R.string.part_details_item_header_shipped,
                                        messageText = if (part.currentShipping.shipped == true) R.string.part_details_item_description_yes else R.string.part_details_item_description_no
                                    )
                                )
                                // The shipping comment uses the comment view instead of a detail
                                // row.
                                add(
                                    InfoView.InfoCommentView(
                                        title = R.string.part_details_item_info_title_shipping_comment,
                                        description = part.currentShipping.comment
                                    )
                                )
                                // Dates are formatted only when present, so a null estimatedDate
                                // or notReceivedDate leaves that row's description null. The
                                // tracking button copies String.empty() when trackingCode is null.
                                // The shipment link button is given String.empty() instead of the
                                // URL whenever deliveryServiceUrl equals String.notAvailable(), so
                                // the placeholder shown in that row is not handed to the open
                                // action. The delivery address is copied exactly as shown.
                                addAll(
                                    listOf(
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_delivered_to,
                                            description = part.currentShipping.deliveryType,
                                        ),
                                        InfoView.InfoButtonView(
                                            title = R.string.part_details_item_header_delivery_address,
                                            description = part.currentShipping.deliveryAddress,
                                            buttonText = R.string.info_item_button_text_copy,
                                            action = InfoTextSource.TextValue(part.currentShipping.deliveryAddress)
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_expected_delivery,
                                            description = part.currentShipping.estimatedDate?.formatShortDate()
                                        ),
                                        InfoView.InfoButtonView(
                                            title = R.string.part_details_item_header_tracking_code,
                                            description = part.currentShipping.trackingCode,
                                            buttonText = R.string.info_item_button_text_copy,
                                            action = InfoTextSource.TextValue(
                                                part.currentShipping.trackingCode ?: String.empty()
                                            )
                                        ),
                                        InfoView.InfoButtonView(
                                            title = R.string.part_details_item_header_link_for_shipment,
                                            description = part.currentShipping.deliveryServiceUrl,
                                            buttonText = R.string.info_item_button_text_open,
                                            action = InfoTextSource.UrlValue(
                                                if (part.currentShipping.deliveryServiceUrl != String.notAvailable()
                                                ) part.currentShipping.deliveryServiceUrl else String.empty()
                                            )
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_not_received_date,
                                            description = part.currentShipping.notReceivedDate?.formatShortDate()
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_not_received_by,
                                            description = part.currentShipping.notReceivedBy
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_not_received_reason,
                                            description = part.currentShipping.notReceivedReason
                                        )
                                    )
                                )

                            }

                            // Received rows start with usage. They then repeat the shipped flag,
                            // comment, delivered-to and address rows from the not-received branch,
                            // and end with the received date and person in place of expected
                            // delivery and tracking.
                            PartState.Received -> buildList {
                                // Usage can be edited only in this state; its button triggers
                                // PartAction.EditUsageInfoAction.
                                add(
                                    InfoView.InfoButtonView(
                                        title = R.string.part_details_item_header_usage_information,
                                        description = part.usage,
                                        buttonText = R.string.part_details_item_info_button_text_edit,
                                        action = PartAction.EditUsageInfoAction()
                                    )
                                )
                                // Same shipped rule as in the not-received branch: only true gives
                                // the yes message, and null counts as no.
                                add(
                                    InfoView.InfoViewDetails(
                                        title = R.string.part_details_item_header_shipped,
                                        messageText = if (part.currentShipping.shipped == true) R.string.part_details_item_description_yes else R.string.part_details_item_description_no
                                    )
                                )
                                // As in the not-received branch, the comment uses the comment
                                // view.
                                add(
                                    InfoView.InfoCommentView(
                                        title = R.string.part_details_item_info_title_shipping_comment,
                                        description = part.currentShipping.comment
                                    )
                                )
                                // A null receivedDate leaves the received-date row without a
                                // description. The address copy button carries the raw
                                // deliveryAddress.
                                addAll(
                                    listOf(
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_delivered_to,
                                            description = part.currentShipping.deliveryType
                                        ),
                                        InfoView.InfoButtonView(
                                            title = R.string.part_details_item_header_delivery_address,
                                            description = part.currentShipping.deliveryAddress,
                                            buttonText = R.string.info_item_button_text_copy,
                                            action = InfoTextSource.TextValue(part.currentShipping.deliveryAddress)
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_received_date,
                                            description = part.currentShipping.receivedDate?.formatShortDate()
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_received_by,
                                            description = part.currentShipping.receivedBy
                                        )
                                    )
                                )
                            }

                            // Returned shows no shipped flag, comment, delivery or tracking rows.
                            // It lists only usage and the receive and return history.
                            PartState.Returned -> buildList {
                                // Usage appears here as a plain detail row with no button, unlike
                                // the received branch.
                                add(
                                    InfoView.InfoViewDetails(
                                        title = R.string.part_details_item_header_usage_information,
                                        description = part.usage,
                                    )
                                )
                                // Each date is formatted only when it is non-null. The return
                                // option row always shows String.notAvailable().
                                addAll(
                                    listOf(
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_received_date,
                                            description = part.currentShipping.receivedDate?.formatShortDate()
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_received_by,
                                            description = part.currentShipping.receivedBy
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_returned_date,
                                            description = part.currentShipping.returnedDate?.formatShortDate()
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_returned_by,
                                            description = part.currentShipping.returnedBy
                                        ),
                                        InfoView.InfoViewDetails(
                                            title = R.string.part_details_item_header_return_option,
                                            description = String.notAvailable()
                                        )
                                    )
                                )
                            }

                            // Unknown falls back to the same mapper output as Unconfirmed,
                            // matching the shared label chosen above.
                            PartState.Unknown -> PartDetailsMapper.buildDetailItems(part)
                        }

                        // The status rows follow the nine shared rows. For example, a Received
                        // part gives one label, nine shared rows, seven status rows and the
                        // buttons, 18 items in all. NotReceived gives 21 items and Returned gives
                        // 17.
                        addAll(detailItems)

                        // The bottom buttons always come last. Both the primary and secondary
                        // actions come from configuration, each mapped through
                        // PartDetailsMapper.toPartAction.
                        add(
                            PartDetailItem.PartBottomButtons(
                                primaryAction = PartDetailsMapper.toPartAction(action = configuration.primaryAction),
                                secondaryAction = PartDetailsMapper.toPartAction(action = configuration.secondaryAction)
                            )
                        )
                    }
                }
            )
        )
    }
}
