package app.address

import app.dao.TaskRepository
import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Koin-style factory: each call wraps the scope's TaskQueries in a new TaskRepository.
 */
object PrimaryDaoProvider : (Scope, a) -> TaskRepository {
    /**
     * The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: a): TaskRepository =
        TaskRepository(scope.get(TaskQueries::class, null, null))
}
