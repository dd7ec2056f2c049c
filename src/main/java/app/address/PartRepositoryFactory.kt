package app.address

import app.dao.AppointmentTaskDao
import v0.a.c.n.a as Scope

/**
 * Builds a new AppointmentTaskDao around the resolved AppointmentTaskQueries on every invocation.
 */
object PartRepositoryFactory : (Scope, v0.a.c.k.a) -> AppointmentTaskDao {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): AppointmentTaskDao =
        AppointmentTaskDao(scope.a<AppointmentTaskQueries>(AppointmentTaskQueries::class, null, null))
}
