/*
 * Converts appointments and tasks between the domain entities and the item models used by the
 * appointment screens. toAppointmentItem maps the tasks through tasksToItems and builds the
 * address model twice, once for the appointment and once for the customer. When there is no
 * customer, it falls back to a CustomerItem that holds only the appointment id. It reads
 * expectedDriveDuration as minutes and driveDuration as seconds. taskToItem and toTask mirror each
 * other field by field, so a field added in one direction needs the matching change in the other.
 */
package app.appointment.mapping

import app.common.empty
import app.ui.toAddressModel
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.Customer
import com.evteren.commonDomain.entity.task.Device
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.entity.task.Item
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskHistory
import java.time.Duration
import java.time.ZoneId

/** Mapper
 */
fun Appointment.toAppointmentItem(): AppointmentItem =
    AppointmentItem(
        id,
        preferredFrom,
        preferredTo,
        zoneId,
        tasks.tasksToItems(),
        customer?.customerToDetails(address.toAddressModel()) ?: CustomerItem(id),
        address.toAddressModel(),
        state = state,
        expectedDriveDuration = expectedDriveDuration?.let{Duration.ofMinutes(it.toLong())},
        driveDuration = Duration.ofSeconds(driveDuration),
        removed = removed
    )

/**
 * Copies the customer fields into a CustomerItem with the address passed in; a null contactPerson
 * becomes an empty string.
 */
fun Customer.customerToDetails(address: AddressItem): CustomerItem =
    CustomerItem(
        appointmentId,
        companyName,
        contactPerson ?: String.empty(),
        address,
        contact?.run {
            // Built only when contact is non-null; otherwise the item's contact stays null.
            ContactItem(phone, mobile, mail)
        },
        additionalComments,
        clientRating
    )

/**
 * Mixes named and positional arguments, which Kotlin accepts only while each named one sits at its
 * own parameter position, so reordering Task's parameters breaks this call; the zone id goes out
 * as its string form, the inverse of ZoneId.of in taskToItem.
 */
fun TaskItem.toTask() = Task(
    id,
    cni,
    cne,
    cneParent,
    ticketId = ticketId,
    initialTicketCreation,
    priority,
    vipStatus = vipStatus,
    escalated = escalated,
    issueDescription,
    shortDescription,
    planedBeginTime,
    estimatedDuration,
    device?.let {
        // A null device stays null; otherwise every device field is copied across in the same
        // order.
        Device(
            it.taskId,
            it.manufacturer,
            it.model,
            it.assetTag,
            it.serial,
            it.note,
            it.category,
            it.subCategory,
            it.mac,
            it.os,
            it.hostname,
            it.bundleTag,
            it.supplier,
            it.barcode,
            it.type,
            it.purchased,
            it.manufactured,
            it.warrantyType,
            it.warrantyStart,
            it.warrantyEnd,
            it.warrantyEndExt
        )
    },
    history = history.map { TaskHistory(it.id, it.createdAt, it.title, it.content) }.toMutableList(),
    fileHeaders = filesHeader.map {
        FileHeader(
            fileId = it.fileId,
            taskId = it.taskId,
            extension = it.extension,
            owner = it.owner,
            remoteUrl = it.remoteUrl,
            fileLocalPath = it.fileLocalPath,
            fileStatus = it.fileStatus,
            lastModified = it.lastModified,
            fileName = it.fileName,
            ticketId = it.ticketId,
        )
    },
    items.map {
        // The item's received flag maps onto the domain erhalten field; taskToItem does the
        // reverse.
        Item(
            id = it.id,
            pickUpDate = it.pickUpDate,
            differentPartReturned = it.differentPartReturned,
            disabled = it.disabled,
            erhalten = it.received,
            lastUpdated = it.lastUpdated,
            partUsageType = it.partUsageType,
            posIdent = it.posIdent,
            landeTraCondition = it.landeTraCondition,
            landeTraDescription = it.landeTraDescription,
            usedPartStatus = it.usedPartStatus
        )
    },
    state = state,
    lsdt,
    category,
    subCategory,
    signOffConfig,
    statusUpdates,
    taskInfos,
    zoneId.toString()
)

/** Mapper
 */

fun Task.taskToItem(): TaskItem = TaskItem(
    id,
    cni,
    cne,
    cneParent,
    ticketId,
    initialTicketCreation,
    priority,
    vipStatus,
    escalated,
    issueDescription,
    shortDescription,
    planedBeginTime,
    estimatedDuration,
    device?.let {
        // Same field list as the Device built in toTask, in the opposite direction.
        DeviceItem(
            it.taskId,
            it.manufacturer,
            it.model,
            it.assetTag,
            it.serial,
            it.note,
            it.category,
            it.subCategory,
            it.mac,
            it.os,
            it.hostname,
            it.bundleTag,
            it.supplier,
            it.barcode,
            it.type,
            it.purchased,
            it.manufactured,
            it.warrantyType,
            it.warrantyStart,
            it.warrantyEnd,
            it.warrantyEndExt
        )
    },
    history = history.map { TaskHistoryItem(it.id, it.createdAt, it.title, it.content) }.toMutableList(),
    filesHeader = fileHeaders.map {
        FileHeaderItem(
            fileId = it.fileId,
            taskId = it.taskId,
            extension = it.extension,
            owner = it.owner,
            remoteUrl = it.remoteUrl,
            fileLocalPath = it.fileLocalPath,
            fileStatus = it.fileStatus,
            lastModified = it.lastModified,
            fileName = it.fileName,
            ticketId = it.ticketId,
        )
    },
    items.map {
        // Part usages are copied one for one, with erhalten carried into received.
        PartUsageItem(
            id = it.id,
            pickUpDate = it.pickUpDate,
            differentPartReturned = it.differentPartReturned,
            disabled = it.disabled,
            received = it.erhalten,
            lastUpdated = it.lastUpdated,
            partUsageType = it.partUsageType,
            posIdent = it.posIdent,
            landeTraCondition = it.landeTraCondition,
            landeTraDescription = it.landeTraDescription,
            usedPartStatus = it.usedPartStatus
        )
    },
    state,
    lsdt,
    category,
    subCategory,
    signOffConfig,
    statusUpdates,
    taskInfos,
    zoneId = ZoneId.of(zoneId)
)

/**
 * Maps in list order; any exception from taskToItem, such as ZoneId.of throwing DateTimeException
 * for an invalid zone string, stops the whole conversion.
 */
fun List<Task>.tasksToItems(): List<TaskItem> =
    map { it.taskToItem() }
