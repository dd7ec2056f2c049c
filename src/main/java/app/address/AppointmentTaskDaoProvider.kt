package app.address

import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Hands out the AppDatabase's own AppointmentTaskAccess on each call.
 */
object AppointmentTaskDaoProvider : (Scope, a) -> AppointmentTaskAccess {
    override fun invoke(scope: Scope, parameters: a): AppointmentTaskAccess =
        scope.get<AppDatabase>(AppDatabase::class, null, null).appointmentTaskAccess()
}
