package app.address

import app.dao.TaskRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin-style factory: each call wraps the scope's TaskDao in a new TaskRepository.
 */
object PrimaryDaoProvider : (Scope, DefinitionParameters) -> TaskRepository {
    /**
     * The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskRepository =
        TaskRepository(scope.get(TaskDao::class, null, null))
}
