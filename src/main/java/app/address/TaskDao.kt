package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

/**
 * Task queries. The select methods return a query object, not a loaded row.
 */
interface TaskDao : Transacter {

    /**
     * Inserts a task into the DB
     * @param task Instance of a task data class
     */
    fun insert(task: TaskDb)

    /**
     * Returns a query for the task with the given ID
     */
    fun selectByTaskId(taskId: UUID): Query<TaskDb>

    /**
     * Returns a query for all tasks
     */
    fun selectAll(): Query<TaskDb>

    /**
     * Deletes a task from the DB
     * @param taskId ID of the task to be deleted
     */
    fun deleteById(taskId: UUID)

    /**
     * Returns a query for the tasks linked to the given appointment
     */
    fun selectByAppointment(appointmentId: UUID): Query<TaskDb>
}
