/*
 * Reads the tasks of one appointment from the local database and keeps only those in a given
 * state.
 */
package app.sync.mapping

import app.db.wrapper.TaskDaoWrapper
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.db.entity.task.TaskEntity
import java.util.UUID

class TaskStateRepository(internal val taskDaoWrapper: TaskDaoWrapper) {

    /**
     * Loads the appointment's task links, fetches each task by id with one query per task, then
     * keeps tasks whose state equals taskState; an appointment without tasks gives an empty list.
     */
    fun getTasksByState(appointmentId: UUID, taskState: TaskState): List<TaskEntity> {
        return  taskDaoWrapper.appointmentTaskDao.appointmentTaskQueries
            .selectByAppointmentId(appointmentId)
            .executeAsList()
            .map { taskDaoWrapper.getTaskById(it.taskId)}
            .filter { it.state == taskState }
    }

}
