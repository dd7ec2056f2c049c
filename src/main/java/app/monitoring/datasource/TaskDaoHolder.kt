package app.monitoring.datasource

import app.db.wrapper.TaskDaoWrapper

/**
 * Holds a [TaskDaoWrapper] instance.
 */
class TaskDaoHolder constructor(val taskDaoWrapper: TaskDaoWrapper)
