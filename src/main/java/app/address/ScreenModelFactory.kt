package app.address

import app.dao.AppointmentTaskDao
import app.dao.CustomerDao
import app.address.dao.PartDao
import app.address.dao.PartReturnOptionDao
import app.address.dao.PartUsageInfoDao
import app.address.dao.ServiceEventDao
import app.address.dao.SignatureDao
import app.address.dao.TaskDao
import app.db.wrapper.TaskDaoWrapper
import v0.a.c.n.a as Scope

object ScreenModelFactory : (Scope, v0.a.c.k.a) -> TaskDaoWrapper {
    /**
     * Resolves eight DAOs, and builds the wrapper only after every lookup succeeds.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): TaskDaoWrapper {
        val taskDao = scope.a<TaskDao>(TaskDao::class, null, null)
        val partDao = scope.a<PartDao>(PartDao::class, null, null)
        val serviceEventDao = scope.a<ServiceEventDao>(ServiceEventDao::class, null, null)
        val partReturnOptionDao = scope.a<PartReturnOptionDao>(PartReturnOptionDao::class, null, null)
        val partUsageInfoDao = scope.a<PartUsageInfoDao>(PartUsageInfoDao::class, null, null)
        val appointmentTaskDao = scope.a<AppointmentTaskDao>(AppointmentTaskDao::class, null, null)
        val customerDao = scope.a<CustomerDao>(CustomerDao::class, null, null)
        val signatureDao = scope.a<SignatureDao>(SignatureDao::class, null, null)
        // Positional order differs from lookup order: customerDao precedes appointmentTaskDao here
        // but follows it above.
        return TaskDaoWrapper(
            taskDao,
            partDao,
            serviceEventDao,
            partReturnOptionDao,
            partUsageInfoDao,
            customerDao,
            appointmentTaskDao,
            signatureDao
        )
    }
}
