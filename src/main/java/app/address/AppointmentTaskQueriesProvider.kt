package app.address

import app.dao.TaskItemDao
import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Builds a TaskItemDao from FileTicketQueries, despite this provider's name.
 */
object AppointmentTaskQueriesProvider : (Scope, a) -> TaskItemDao {
    override fun invoke(scope: Scope, parameters: a): TaskItemDao =
        TaskItemDao(scope.get(FileTicketQueries::class, null, null))
}
