package app.address

import app.dao.TaskHistoryLoader
import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Each call builds a new TaskHistoryLoader over the scope's TaskStateEntryQueries.
 */
object TaskStateDaoProvider : (Scope, a) -> TaskHistoryLoader {
    override fun invoke(scope: Scope, parameters: a): TaskHistoryLoader =
        TaskHistoryLoader(scope.get(TaskStateEntryQueries::class, null, null))
}
