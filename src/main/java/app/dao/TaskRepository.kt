package app.dao

import app.core.db.TaskDbQueries

/**
 * Holds the task queries privately and declares no public operations.
 */
class TaskRepository(
    taskDbQueries: TaskDbQueries
) {

    private val taskQueries = taskDbQueries



}
