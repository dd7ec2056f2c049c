package app.address

import app.dao.TaskStateEventDao
import org.koin.core.definition.Definition

/** Koin definition building a [TaskStateEventDao] from the registered queries. */
val taskStateEventDaoDefinition: Definition<TaskStateEventDao> = {
  TaskStateEventDao(get<TaskStateQueries>())
}
