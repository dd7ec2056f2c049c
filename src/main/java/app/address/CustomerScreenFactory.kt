package app.address

import app.dao.AddressQueriesHolder
import app.dao.AppointmentDao
import app.dao.AppointmentTaskDao
import app.address.dao.AttachmentDao
import app.address.dao.ChecklistDao
import app.dao.CustomerDao
import app.address.dao.FormDao
import app.address.dao.NoteDao
import app.address.dao.PartDao
import app.address.dao.PartReturnOptionDao
import app.address.dao.PartUsageInfoDao
import app.address.dao.ServiceEventDao
import app.address.dao.SignatureDao
import app.address.dao.TaskDao
import app.db.wrapper.AppointmentDaoWrapper
import v0.a.c.n.a as Scope

/**
 * Every lookup finishes before the wrapper is built, so a failing lookup leaves no partial
 * wrapper.
 */
object CustomerScreenFactory : (Scope, v0.a.c.k.a) -> AppointmentDaoWrapper {
    /**
     * Resolves fifteen dependencies from the scope and hands them to AppointmentDaoWrapper.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): AppointmentDaoWrapper {
        val appointmentDao = scope.a<AppointmentDao>(AppointmentDao::class, null, null)
        val taskDao = scope.a<TaskDao>(TaskDao::class, null, null)
        val appointmentTaskDao = scope.a<AppointmentTaskDao>(AppointmentTaskDao::class, null, null)
        val attachmentDao = scope.a<AttachmentDao>(AttachmentDao::class, null, null)
        val partDao = scope.a<PartDao>(PartDao::class, null, null)
        val partReturnOptionDao = scope.a<PartReturnOptionDao>(PartReturnOptionDao::class, null, null)
        val partUsageInfoDao = scope.a<PartUsageInfoDao>(PartUsageInfoDao::class, null, null)
        val checklistDao = scope.a<ChecklistDao>(ChecklistDao::class, null, null)
        val addressQueriesHolder = scope.a<AddressQueriesHolder>(AddressQueriesHolder::class, null, null)
        val formDao = scope.a<FormDao>(FormDao::class, null, null)
        // Same class and arguments as partReturnOptionDao; it fills the wrapper's last parameter,
        // separate from the tenth.
        val secondPartReturnOptionDao = scope.a<PartReturnOptionDao>(PartReturnOptionDao::class, null, null)
        val serviceEventDao = scope.a<ServiceEventDao>(ServiceEventDao::class, null, null)
        val noteDao = scope.a<NoteDao>(NoteDao::class, null, null)
        val customerDao = scope.a<CustomerDao>(CustomerDao::class, null, null)
        val signatureDao = scope.a<SignatureDao>(SignatureDao::class, null, null)
        // Arguments are positional and ordered unlike the lookups; the two PartReturnOptionDao
        // values share a type, so swapping them still compiles.
        return AppointmentDaoWrapper(
            appointmentDao,
            taskDao,
            signatureDao,
            customerDao,
            serviceEventDao,
            appointmentTaskDao,
            noteDao,
            attachmentDao,
            partDao,
            partReturnOptionDao,
            partUsageInfoDao,
            checklistDao,
            addressQueriesHolder,
            formDao,
            secondPartReturnOptionDao
        )
    }
}
