/*
 * Reads appointments from the local SQLDelight database, assembles them into AppointmentEntity
 * graphs and records appointment status changes. getAppointment and getAllAppointments fetch
 * appointment rows and pass each one through toEntity. By default toEntity loads the appointment's
 * tasks with their devices, status updates, history, items, files, state and infos, then adds
 * customer, contact, address, status history and current state. observeUpdates re-runs a
 * caller-supplied block whenever the appointment, task or either state-event table changes; the
 * no-argument loader classes in this package fit that block. The DAOs are public, so
 * AppointmentSyncAction writes through them directly.
 */
package app.db.wrapper

import app.address.AppointmentDb
import app.address.AppointmentStateEventDb
import app.common.util.calculateDrivingSeconds
import app.dao.AddressQueriesHolder
import app.dao.AppointmentDao
import app.dao.AppointmentStatusDao
import app.dao.AppointmentTaskDao
import app.dao.ContactDao
import app.dao.CustomerDao
import app.dao.DeviceDao
import app.dao.FileHeaderDao
import app.dao.ItemDao
import app.dao.TaskHistoryLoader
import app.dao.TaskInfoDao
import app.dao.TaskItemDao
import app.dao.TaskRepository
import app.dao.TaskStateEventDao

import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.db.entity.appointment.AppointmentEntity
import com.evteren.db.entity.appointment.AppointmentStatusUpdateEntity
import com.evteren.db.entity.appointment.toEntity as toAppointmentEntity
import com.evteren.db.entity.task.TaskEntity
import com.evteren.db.entity.task.toEntity
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

import java.time.ZonedDateTime
import java.util.UUID

/**
 * Holds one DAO per table; historyDao serves reads in toEntity, while taskHistoryDao, of the same
 * type, is used by AppointmentSyncAction for history inserts.
 */
class AppointmentDaoWrapper(
    val appointmentDao: AppointmentDao,
    val taskDao: TaskRepository,
    val taskInfoDao: TaskInfoDao,
    val fileHeaderDao: FileHeaderDao,
    val taskStateEventDao: TaskStateEventDao,
    val appointmentTaskDao: AppointmentTaskDao,
    val appointmentStateEventDao: AppointmentStatusDao,
    val customerDao: CustomerDao,
    val deviceDao: DeviceDao,
    val historyDao: TaskHistoryLoader,
    val taskItemDao: TaskItemDao,
    val itemDao: ItemDao,
    val addressDao: AddressQueriesHolder,
    val contactDao: ContactDao,
    val taskHistoryDao: TaskHistoryLoader,
) {

    /**
     * Builds one AppointmentEntity; the tasks default is evaluated at call time and both callers
     * here rely on it, so an appointment with n tasks runs one task query plus seven lookups per
     * task, e.g. 3 tasks cost 22 queries before the appointment-level ones.
     */
    private fun toEntity(
        appointment: AppointmentDb,
        tasks: List<TaskEntity> = taskDao.taskQueries.selectByAppointment(appointment.appointmentId)
            .executeAsList().map { task ->
                val device = deviceDao.getDevice(task.taskId)
                val statusUpdates = taskStateEventDao.getStatusUpdates(task.taskId)
                val taskHistoryEntries = historyDao.loadHistory(task.taskId)
                val items = taskItemDao.getItems(task.taskId)
                task.toEntity(
                    device = device,
                    statusUpdates = statusUpdates,
                    history = taskHistoryEntries,
                    fileHeaders = fileHeaderDao.getFilesForTask(task.taskId),
                    items = items,
                    taskState = taskStateEventDao.getState(task.taskId),
                    taskInfos = taskInfoDao.getTaskInfos(task.taskId)
                )
            }
    ): AppointmentEntity {
        // Contact and customer are keyed by the appointment id and are optional: no row gives
        // null, more than one row makes executeAsOneOrNull throw, and the customer is built with
        // whatever contact was found.
        val contact = contactDao.contactQueries.selectById(appointment.appointmentId).executeAsOneOrNull()?.toEntity()
        val customer =
            customerDao.customerQueries.getCustomer(appointment.appointmentId).executeAsOneOrNull()?.toEntity(contact)
        // The address must exist: executeAsOne fails when the query returns no row or several, so
        // an appointment whose address row was never stored cannot be loaded.
        val address = addressDao.addressQueries.observeEntries(appointment.addressId).executeAsOne().toEntity()
        val statusUpdates =
            appointmentStateEventDao.getStatusUpdates(appointment.appointmentId)
        // With no state events stored yet, the appointment counts as AppointmentState.New.
        val currentState =
            appointmentStateEventDao.appointmentStateEventQueries.selectCurrentState(appointment.appointmentId)
                .executeAsOneOrNull() ?: AppointmentState.New
        // driveDuration is computed against the current time, so two loads of the same unchanged
        // rows can return different values.
        return appointment.toAppointmentEntity(
            tasks,
            customer,
            address,
            statusUpdates,
            currentState,
            driveDuration = calculateDrivingSeconds(
                ZonedDateTime.now(),
                statusUpdates
            )
        )
    }


    /**
     * Writes one status event and returns the stored row; insert and read-back run in one
     * transaction whose result is the block's last expression, the selected row, and
     * isSynchronized is stored as given, with the sync action passing true.
     */
    fun recordStatusUpdate(
        appointmentId: UUID,
        appointmentUpdate: AppointmentStatusUpdateEntity,
        isSynchronized: Boolean
    ): AppointmentStateEventDb = appointmentStateEventDao.appointmentStateEventQueries.transactionWithResult {
        appointmentStateEventDao.appointmentStateEventQueries.insert(
            appointmentId,
            appointmentUpdate.timestamp,
            appointmentUpdate.fromState,
            appointmentUpdate.toState,
            appointmentUpdate.location.lat,
            appointmentUpdate.location.lng,
            isSynchronized
        )
        val update = appointmentStateEventDao.appointmentStateEventQueries
            .selectInserted().executeAsOne()

        update
    }

    /**
     * Throws through executeAsOne when no appointment has this id.
     */
    fun getAppointment(appointmentId: UUID): AppointmentEntity {
        return toEntity(appointmentDao.appointmentQueries.selectByAppointmentId(appointmentId).executeAsOne())
    }

    /**
     * Emits block's result once all four tables have produced a first list, then again whenever
     * any of them changes; distinctUntilChanged drops notifications whose list equals the previous
     * one, and the lists themselves are discarded, so block must reload what it needs.
     */
    fun <T> observeUpdates(block: () -> T): Flow<T> = combine(
        appointmentDao.appointmentQueries.selectAll().asFlow().mapToList().distinctUntilChanged(),
        taskDao.taskQueries.selectAll().asFlow().mapToList().distinctUntilChanged(),
        appointmentStateEventDao.appointmentStateEventQueries.selectAll().asFlow().mapToList().distinctUntilChanged(),
        taskStateEventDao.taskStateEventQueries.selectAll().asFlow().mapToList().distinctUntilChanged()
    ) { _, _, _, _ -> block() }

    /**
     * Fully loads every appointment, each with its own task and detail queries, so cost grows with
     * appointments times tasks.
     */
    fun getAllAppointments() =
        appointmentDao.appointmentQueries.selectAll().executeAsList().map { appointment ->
            toEntity(appointment)
        }

}
