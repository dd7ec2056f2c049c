package app.address

import app.dao.TaskInfoDao
import org.koin.core.definition.Definition

/** Koin definition building a [TaskInfoDao] from the registered queries. */
val taskInfoDaoDefinition: Definition<TaskInfoDao> = {
  TaskInfoDao(get<TaskInfoQueries>())
}
