/*
 * Turns one TaskItem into the list of info rows shown in the task overview and returns a copy of
 * the given task view state holding them. Task rows come first with no header, and device rows
 * follow under a device section header. Any row whose text is null or empty is dropped, so each
 * section shows only the fields that have values. Each invoke builds fresh lists, and nothing is
 * kept between calls.
 */
package app.appointment.details.tasks2

import app.common.util.formatShortDate
import app.info.view.InfoTextSource
import app.info.view.InfoView
import app.appointment.mapping.TaskItem
import com.evteren.appointment.ui.details.tasks.TaskViewState
import com.evteren.appointment.ui.details.tasks.overview.TaskOverviewViewConfiguration
import com.evteren.fieldserviceapp.R
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle

class TaskOverviewStateBuilder(
    private val taskItem: TaskItem
) : (TaskViewState) -> TaskViewState {
    override fun invoke(currentTaskViewState: TaskViewState): TaskViewState {
        // Final ordered list: task rows first, then the device header followed by device rows, but
        // only if at least one device row survives filtering.
        val items: MutableList<InfoView.InfoViewBase> = mutableListOf()
        // Filtered before being added, so only task rows with text ever reach items.
        val taskItems: MutableList<InfoView.InfoViewBase> = mutableListOf()
        // Kept separate so that adding the section header can depend on whether any device row
        // remains after filtering.
        val deviceItems: MutableList<InfoView.InfoViewBase> = mutableListOf()
        // The first three rows are copy buttons whose copied text is the same string that is
        // shown. cni is turned into text with toString.
        taskItems.addAll(
            listOf(
                InfoView.InfoButtonView(
                    headerRes = R.string.task_details_overview_item_header_CNI,
                    text = taskItem.cni.toString(),
                    copyLabel = R.string.info_item_button_text_copy,
                    copyContent = InfoTextSource.TextValue(taskItem.cni.toString())
                ),
                InfoView.InfoButtonView(
                    headerRes = R.string.task_details_overview_item_header_CNE,
                    text = taskItem.cne,
                    copyLabel = R.string.info_item_button_text_copy,
                    copyContent = InfoTextSource.TextValue(taskItem.cne)
                ),
                InfoView.InfoButtonView(
                    headerRes = R.string.task_details_overview_item_header_CNE_parent,
                    text = taskItem.cneParent,
                    copyLabel = R.string.info_item_button_text_copy,
                    copyContent = InfoTextSource.TextValue(taskItem.cneParent)
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_short_description,
                    text = taskItem.shortDescription
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_description,
                    text = taskItem.issueDescription
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_LSDT,

                    text = taskItem.lsdt?.let {
                        // Formats lsdt as a localized medium date and short time in the default
                        // locale, converted to taskItem.zoneId and followed by that zone's offset.
                        // With a zone two hours ahead, the text ends in +02:00 right after the
                        // time, with no space. At a zero offset, the empty no-offset text adds
                        // nothing. A null lsdt leaves the text null, and the filter removes the
                        // row.
                        DateTimeFormatterBuilder()
                            .appendLocalized(FormatStyle.MEDIUM, FormatStyle.SHORT)
                            .appendOffset("+HH:MM", "")
                            .toFormatter()
                            .withZone(taskItem.zoneId)
                            .format(it)
                    }
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_category_and_subcategory,
                    text = taskItem.categoryPath
                )
            ).filter { !it.text.isNullOrEmpty() }
        )
        // device may be null, in which case every text below is null, all rows are filtered out
        // and the device header is never added. The note uses InfoCommentView instead of
        // InfoViewDetails. Date fields go through formatShortDate, and a null date skips that call
        // through ?.
        taskItem.device.let { device ->

            deviceItems.addAll(listOf(
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_type,
                    text = device?.type
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_model,
                    text = device?.model
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_asset_tag,
                    text = device?.assetTag
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_serial,
                    text = device?.serial
                ),
                InfoView.InfoCommentView(
                    headerRes = R.string.task_details_overview_item_header_device_note,
                    text = device?.note
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_category,
                    text = device?.category
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_subcategory,
                    text = device?.subCategory
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_mac_address,
                    text = device?.mac
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_os,
                    text = device?.os
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_hostname,
                    text = device?.hostname
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_bundle_tag,
                    text = device?.bundleTag
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_supplier,
                    text = device?.supplier
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_barcode,
                    text = device?.barcode
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_purchased,
                    text = device?.purchased?.formatShortDate()
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_manufactured,
                    text = device?.manufactured?.formatShortDate()
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_warranty_type,
                    text = device?.warrantyType
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_warranty_start,
                    text = device?.warrantyStart?.formatShortDate()
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_warranty_end,
                    text = device?.warrantyEnd?.formatShortDate()
                ),
                InfoView.InfoViewDetails(
                    headerRes = R.string.task_details_overview_item_header_device_warranty_end_external,
                    text = device?.warrantyEndExt?.formatShortDate()
                )
            ).filter { !it.text.isNullOrEmpty() })
        }
        // Task rows are added without a section header of their own.
        if(taskItems.isNotEmpty()){
            items.addAll(taskItems)
        }
        // The header is added only together with at least one device row, so a task without device
        // data shows no empty device section. For example, a task with only cne and
        // shortDescription and a device with only serial gives four rows: the CNE button, the
        // short description, the device header and the serial.
        if(deviceItems.isNotEmpty())
        {
        items.add(InfoView.InfoSectionHeaderView(R.string.task_details_overview_item_device_header_title))
        items.addAll(deviceItems)
        }

        // Only taskOverviewViewConfiguration changes, and copy keeps every other field of the
        // incoming state. The configuration carries the raw taskItem alongside the built rows.
        return currentTaskViewState.copy(
            taskOverviewViewConfiguration = TaskOverviewViewConfiguration(
                task = taskItem,
                views = items
            )
        )

    }
}
