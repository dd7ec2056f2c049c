/*
 * Assembles an AppointmentDaoWrapper for Koin from fifteen values taken from the given scope, one
 * per argument. Fourteen distinct classes are resolved, and TaskHistoryLoader is asked for twice,
 * so whether both slots share one object depends on how Koin registers that class. Every lookup
 * passes no qualifier and no parameters, so it picks the default definition. A missing definition
 * makes Koin throw before the wrapper exists.
 */
package app.address

import app.dao.AddressQueriesHolder
import app.dao.AppointmentDao
import app.dao.AppointmentStatusDao
import app.dao.AppointmentTaskDao
import app.dao.ContactDao
import app.dao.CustomerDao
import app.dao.DeviceDao
import app.dao.FileHeaderDao
import app.dao.ItemDao
import app.dao.TaskHistoryLoader
import app.dao.TaskInfoDao
import app.dao.TaskItemDao
import app.dao.TaskRepository
import app.dao.TaskStateEventDao
import app.db.wrapper.AppointmentDaoWrapper
import org.koin.core.scope.Scope

object CustomerScreenFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> AppointmentDaoWrapper {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AppointmentDaoWrapper {
        val appointmentDao = scope.get<AppointmentDao>(AppointmentDao::class, null, null)
        val taskDao = scope.get<TaskRepository>(TaskRepository::class, null, null)
        val taskInfoDao = scope.get<TaskInfoDao>(TaskInfoDao::class, null, null)
        val fileHeaderDao = scope.get<FileHeaderDao>(FileHeaderDao::class, null, null)
        val taskStateEventDao = scope.get<TaskStateEventDao>(TaskStateEventDao::class, null, null)
        val appointmentTaskDao = scope.get<AppointmentTaskDao>(AppointmentTaskDao::class, null, null)
        val appointmentStateEventDao = scope.get<AppointmentStatusDao>(AppointmentStatusDao::class, null, null)
        val customerDao = scope.get<CustomerDao>(CustomerDao::class, null, null)
        val deviceDao = scope.get<DeviceDao>(DeviceDao::class, null, null)
        val historyDao = scope.get<TaskHistoryLoader>(TaskHistoryLoader::class, null, null)
        val taskItemDao = scope.get<TaskItemDao>(TaskItemDao::class, null, null)
        val itemDao = scope.get<ItemDao>(ItemDao::class, null, null)
        val addressQueriesHolder = scope.get<AddressQueriesHolder>(AddressQueriesHolder::class, null, null)
        val contactDao = scope.get<ContactDao>(ContactDao::class, null, null)
        // Same class as historyDao; it fills the wrapper's last parameter.
        val taskHistoryDao = scope.get<TaskHistoryLoader>(TaskHistoryLoader::class, null, null)
        // The arguments are positional, so their order must track the constructor. historyDao and
        // taskHistoryDao have the same type, so the compiler cannot catch them swapped; both come
        // from the same lookup, so a swap changes nothing here.
        return AppointmentDaoWrapper(
            appointmentDao,
            taskDao,
            taskInfoDao,
            fileHeaderDao,
            taskStateEventDao,
            appointmentTaskDao,
            appointmentStateEventDao,
            customerDao,
            deviceDao,
            historyDao,
            taskItemDao,
            itemDao,
            addressQueriesHolder,
            contactDao,
            taskHistoryDao
        )
    }
}
