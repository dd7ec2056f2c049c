/*
 * Builds a full task entity from a task row by looking up each child record set by the row's
 * taskId and passing them all to toEntity. getTaskById and getAllTasks read rows through
 * taskDao.taskQueries and send each row through toTaskEntity, so each row costs seven further DAO
 * calls.
 */
package app.db.wrapper

import app.address.TaskDb
import app.dao.AppointmentTaskDao
import app.dao.DeviceDao
import app.dao.FileHeaderDao
import app.dao.TaskHistoryLoader
import app.dao.TaskInfoDao
import app.dao.TaskItemDao
import app.dao.TaskRepository
import app.dao.TaskStateEventDao
import com.evteren.db.entity.task.TaskEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class TaskDaoWrapper(
    val taskDao: TaskRepository,
    val deviceDao: DeviceDao,
    val taskStateEventDao: TaskStateEventDao,
    val historyDao: TaskHistoryLoader,
    val taskItemDao: TaskItemDao,
    val fileHeaderDao: FileHeaderDao,
    val appointmentTaskDao: AppointmentTaskDao,
    val taskInfoDao: TaskInfoDao,
) {
    fun toTaskEntity(it: TaskDb): TaskEntity =
        with(it) {
            val device = deviceDao.getDevice(taskId)
            val statusUpdates = taskStateEventDao.getStatusUpdates(taskId)
            val histories = historyDao.loadHistory(taskId)
            val taskItems = taskItemDao.getItems(taskId)
            val fileHeaders = fileHeaderDao.getFilesForTask(taskId)
            val taskState = taskStateEventDao.getState(taskId)
            val taskInfo = taskInfoDao.getTaskInfos(taskId)

            // toEntity takes fileHeaders before taskItems, which is not the order they are fetched
            // in above, so keep the positional arguments matched to its parameter list.
            toEntity(
                device,
                statusUpdates,
                histories,
                fileHeaders,
                taskItems,
                taskState,
                taskInfo,
            )
        }

    fun getTaskById(taskId: UUID): TaskEntity {
        val taskDb =
            taskDao.taskQueries
                .selectByTaskId(taskId)
                .executeAsOne()
        return toTaskEntity(taskDb)
    }

    /**
     * One query loads every row, then each row triggers its own child lookups, so cost grows
     * linearly with the number of tasks.
     */
    fun getAllTasks(): List<TaskEntity> =
        taskDao.taskQueries
            .selectAll()
            .executeAsList()
            .map { toTaskEntity(it) }
}
