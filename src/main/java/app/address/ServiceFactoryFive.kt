package app.address

import app.dao.AppointmentDao
import v0.a.c.n.a as Scope

/**
 * Wraps the resolved AppointmentQueries in a new AppointmentDao on each invocation.
 */
object ServiceFactoryFive : (Scope, v0.a.c.k.a) -> AppointmentDao {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): AppointmentDao =
        AppointmentDao(scope.a<AppointmentQueries>(AppointmentQueries::class, null, null))
}
