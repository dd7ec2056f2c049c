package app.address

import b.k.b.b_2
import b.k.b.e_2
import java.util.UUID

/**
 * Task queries. Both observe methods return a query object, not a loaded row.
 */
interface TaskDao : e_2 {

    /**
     * Inserts a task into the DB
     * @param task Instance of a task data class
     */
    fun insert(task: TaskDb)

    /**
     * Returns a query for the task with the given ID
     */
    fun observeTask(taskId: UUID): b_2<TaskDb>

    /**
     * Returns a query for all tasks
     */
    fun observeAllTasks(): b_2<TaskDb>

    /**
     * Deletes a task from the DB
     * @param taskId ID of the task to be deleted
     */
    fun deleteTask(taskId: UUID)

    /**
     * Takes the same argument and returns the same type as observeTask.
     */
    fun getTask(taskId: UUID): b_2<TaskDb>
}
