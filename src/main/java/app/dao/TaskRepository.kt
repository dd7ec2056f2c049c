package app.dao

import app.address.TaskDao

/**
 * Only exposes the task queries object to callers.
 */
class TaskRepository(
    taskDbQueries: TaskDao
) {

    val taskQueries = taskDbQueries



}
