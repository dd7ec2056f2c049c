package app.address

import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Returns the TaskStateStore held by the scope's AppDatabase, not a new instance.
 */
object AppointmentDaoProvider : (Scope, a) -> TaskStateStore {
    override fun invoke(scope: Scope, parameters: a): TaskStateStore =
        scope.get<AppDatabase>(AppDatabase::class, null, null).taskStateStore()
}
