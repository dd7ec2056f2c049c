package app.sync.mapping

import app.db.wrapper.AppointmentDaoWrapper
import app.db.wrapper.AppointmentSyncAction
import com.evteren.db.entity.appointment.AppointmentEntity
import com.evteren.db.entity.appointment.AppointmentIdentificationEntity
import java.util.UUID

class AppointmentSyncRepository(internal val appointmentFactory: AppointmentDaoWrapper) {

    /**
     * Copies only id and last-modified time into each entity.
     */
    fun getAppointmentIdentifications(): List<AppointmentIdentificationEntity> {
        return appointmentFactory.appointmentDao.appointmentQueries.selectAppointmentIdentifications().executeAsList().map {
            AppointmentIdentificationEntity(
                it.appointmentId,
                it.lastModifiedAt
            )
        }
    }

    fun getAppointments(): List<AppointmentEntity> {
        return appointmentFactory.getAllAppointments()
    }

    /**
     * This method replaces the existing appointments with the new ones from the API.
     *
     * Notes:
     *  - Locally removed appointments that have the same tasks as a remote appointment are deleted,
     *    together with their tasks and the task state events of those tasks
     *  - The remote appointments are then handed to [AppointmentSyncAction] inside a transaction
     */
    fun replaceAppointments(remoteAppointments: List<AppointmentEntity>) {
        // Read before any deletion, so it reflects the state prior to this sync.
        val localAppointments = appointmentFactory.getAllAppointments()

        // Delete locally removed appointments whose tasks match a remote appointment
        val localAppointmentsRemoved: MutableList<AppointmentEntity> = localAppointments.filter { it.removed }.toMutableList()
        // Removed appointments with no remote appointment sharing their tasks are kept.
        for (local in localAppointmentsRemoved) {
            // check if any of the remote appointments has the same tasks as the local appointment
            var contains = false
            if (remoteAppointments.isNotEmpty()) {
            contains = remoteAppointments.any {
                it.hasSameTasksAs(local)
            }
            }
            // if so, delete the appointment and its tasks
            if (contains) {
                // For each task, its state events are deleted before the task; the appointment is
                // deleted after all its tasks.
                for (task in local.tasks) {
                    // delete task state events
                    appointmentFactory.taskStateEventDao.taskStateEventQueries.deleteByTaskId(task.id)
                    // delete task
                    appointmentFactory.taskDao.taskQueries.deleteById(task.id)
                }
                // delete appointment
                appointmentFactory.appointmentDao.appointmentQueries.deleteById(local.id)
            }
        }
        // Persist remote data
        val syncAction = AppointmentSyncAction(
            remoteAppointments,
            appointmentFactory
        )
        // The deletions above run outside this transaction; only the sync action is atomic.
        appointmentFactory.appointmentDao.appointmentQueries.transaction { syncAction() }

    }

    /**
     * Marks appointments as removed rather than deleting them, so replaceAppointments can clean
     * them up later; their state events are deleted now.
     */
    fun removeAppointments(remoteAppointments: List<UUID>) {
        for (appointmentId in remoteAppointments) {
            appointmentFactory.appointmentDao.appointmentQueries.updateRemoved(removed= true, id= appointmentId)
            appointmentFactory.appointmentStateEventDao.appointmentStateEventQueries.deleteByAppointmentId(appointmentId)
        }
    }

}
