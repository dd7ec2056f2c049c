/*
 * Stores a batch of appointments in the local tables, marking their status events as synchronized,
 * one appointment at a time. For each appointment it writes the appointment row, customer,
 * contact, its ten newest status updates and the address. It then writes every task with its
 * device, state events, file headers, items, history and infos, followed by the appointment-task
 * link. All writes go through the public DAOs of AppointmentDaoWrapper. No transaction is opened
 * here apart from the one inside each recordStatusUpdate call.
 */
package app.db.wrapper

import com.evteren.db.entity.appointment.AppointmentEntity
import com.evteren.db.entity.task.toDb

internal class AppointmentSyncAction(
    private val appointments: List<AppointmentEntity>,
    private val wrapper: AppointmentDaoWrapper
) : () -> Unit {
    override fun invoke() {
        // The appointment row comes first; its fields are copied one to one, and the address is
        // referenced only by id here, with its row written further down.
        appointments.forEach { appointment ->
            wrapper.appointmentDao.appointmentQueries.insert(
                appointmentId = appointment.id,
                confirmed = appointment.confirmed,
                preferredTo = appointment.preferredTo,
                preferredFrom = appointment.preferredFrom,
                addressId = appointment.address.id,
                expectedDriveDuration = appointment.expectedDriveDuration,
                zoneId = appointment.zoneId,
                lastModifiedAt = appointment.lastModifiedAt
            )
            // Customer data goes through updateCustomer keyed by the customer's own appointmentId;
            // a null customer skips both this write and the contact insert below, which also needs
            // a non-null contact.
            appointment.customer?.let {
                wrapper.customerDao.customerQueries.updateCustomer(
                    appointmentId = it.appointmentId,
                    additionalComments = it.additionalComments,
                    clientRating = it.clientRating,
                    contactPerson = it.contactPerson,
                    companyName = it.companyName
                )
            }

            appointment.customer?.contact?.let {
                wrapper.contactDao.contactQueries.insert(
                    appointmentId = it.appointmentId,
                    mobile = it.mobile,
                    phone = it.phone,
                    mail = it.mail
                )
            }
            //update the 10 latest status changes
            appointment.statusUpdates.asSequence().sortedWith(StatusUpdateTimestampComparator())
                .take(10)
                .forEach {
                    // StatusUpdateTimestampComparator sorts newest first, so take(10) keeps the
                    // most recent ones; with 12 updates, the 2 oldest are not written, and each
                    // kept update goes through recordStatusUpdate in its own transaction.
                    wrapper.recordStatusUpdate(appointment.id, it, true)
                }
            // Address fields come from the appointment's address, with the location split into lat
            // and lng columns.
            with(appointment.address) {
                wrapper.addressDao.addressQueries.insertEntry(
                    id = id,
                    street = street,
                    number = number,
                    city = city,
                    zip = zip,
                    state = state,
                    countryCode = countryCode,
                    lat = location.lat,
                    lng = location.lng,
                    note = note
                )
            }

            // Each task row is written from task.toDb(), and its dependent rows follow, keyed by
            // task.id.
            appointment.tasks.forEach { task ->
                wrapper.taskDao.taskQueries.insert(task.toDb())

                // The device is optional; when present, all its fields are stored under the
                // device's own taskId.
                task.device?.let {
                    with(it) {
                        wrapper.deviceDao.deviceQueries.insert(
                            taskId = taskId,
                            manufacturer = manufacturer,
                            model = model,
                            assetTag = assetTag,
                            serial = serial,
                            note = note,
                            category = category,
                            subCategory = subCategory,
                            mac = mac,
                            os = os,
                            hostname = hostname,
                            bundleTag = bundleTag,
                            supplier = supplier,
                            barcode = barcode,
                            type = type,
                            purchased = purchased,
                            manufactured = manufactured,
                            warrantyType = warrantyType,
                            warrantyStart = warrantyStart,
                            warrantyEnd = warrantyEnd,
                            warrantyEndExt = warrantyEndExt
                        )
                    }
                }

                // Every task state event is stored as synchronized, with no cap, unlike
                // appointment updates, which are limited to ten.
                task.statusUpdates.forEach { stateUpdate ->
                    wrapper.taskStateEventDao.insertStateUpdate(
                        task.id,
                        stateUpdate,
                        isSynchronized = true
                    )
                }

                // 2. update file headers

                task.fileHeaders.forEach { header -> wrapper.fileHeaderDao.updateWithLocalState(header) }

                // 3. Ersatzteile updaten:
                task.items.forEach {
                    // Booleans and counts become Long columns: disabled maps to 1 or 0, erhalten
                    // becomes received, and a null differentPartReturned stays null.
                    wrapper.itemDao.itemQueries.insertItem(
                        itemId = it.id,
                        disabled = if (it.disabled) 1L else 0L,
                        lastUpdated = it.lastUpdated,
                        differentPartReturned = it.differentPartReturned?.toLong(),
                        received = it.erhalten.toLong(),
                        posIdent = it.posIdent,
                        pickUpDate = it.pickUpDate,
                        landeTraDescription = it.landeTraDescription,
                        landeTraCondition = it.landeTraCondition,
                        partUsageType = it.partUsageType,
                        usedPartStatus = it.usedPartStatus,
                    )
                    // Links the item to this task in the join table after the item row has been
                    // written.
                    wrapper.taskItemDao.taskItemQueries.insert(taskId = task.id, it.id)
                }

                // 4. History updaten
                task.history.forEach { taskHistoryEntryEntity ->
                    wrapper.taskHistoryDao.historyQueries.insert(
                        taskHistoryId = taskHistoryEntryEntity.id,
                        createdAt = taskHistoryEntryEntity.createdAt.toString(),
                        title = taskHistoryEntryEntity.title,
                        content = taskHistoryEntryEntity.content,
                        taskId = task.id
                    )
                }
                // Task infos are inserted against this task's id; the history rows above store
                // createdAt as its toString text.
                with(task) {
                    taskInfos.forEach { taskInfo ->
                        wrapper.taskInfoDao.insert(taskInfo, id)
                    }
                }

                // The appointment-task link is written last for each task, after all of that
                // task's detail rows.
                wrapper.appointmentTaskDao.appointmentTaskQueries.insert(appointment.id, task.id)
            }
        }
    }
}
