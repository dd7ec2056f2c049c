/*
 * Builds a TaskDaoWrapper for Koin from eight values resolved from the given scope, each by its
 * class with no qualifier or parameters. The values are passed by position, so their order here
 * must follow the TaskDaoWrapper constructor. It is not the order used in CustomerScreenFactory,
 * which takes several of the same classes in another sequence. If any definition is missing, Koin
 * throws and no wrapper is built.
 */
package app.address

import app.dao.AppointmentTaskDao
import app.dao.DeviceDao
import app.dao.FileHeaderDao
import app.dao.TaskHistoryLoader
import app.dao.TaskInfoDao
import app.dao.TaskItemDao
import app.dao.TaskRepository
import app.dao.TaskStateEventDao
import app.db.wrapper.TaskDaoWrapper
import org.koin.core.scope.Scope

object ScreenModelFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> TaskDaoWrapper {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): TaskDaoWrapper {
        val taskDao = scope.get<TaskRepository>(TaskRepository::class, null, null)
        val deviceDao = scope.get<DeviceDao>(DeviceDao::class, null, null)
        val taskStateEventDao = scope.get<TaskStateEventDao>(TaskStateEventDao::class, null, null)
        val historyDao = scope.get<TaskHistoryLoader>(TaskHistoryLoader::class, null, null)
        val taskItemDao = scope.get<TaskItemDao>(TaskItemDao::class, null, null)
        val fileHeaderDao = scope.get<FileHeaderDao>(FileHeaderDao::class, null, null)
        val appointmentTaskDao = scope.get<AppointmentTaskDao>(AppointmentTaskDao::class, null, null)
        val taskInfoDao = scope.get<TaskInfoDao>(TaskInfoDao::class, null, null)
        return TaskDaoWrapper(
            taskDao,
            deviceDao,
            taskStateEventDao,
            historyDao,
            taskItemDao,
            fileHeaderDao,
            appointmentTaskDao,
            taskInfoDao
        )
    }
}
