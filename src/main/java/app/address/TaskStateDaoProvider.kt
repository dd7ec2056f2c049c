package app.address

import app.dao.TaskHistoryLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call builds a new TaskHistoryLoader over the scope's DeviceQueries.
 */
object TaskStateDaoProvider : (Scope, DefinitionParameters) -> TaskHistoryLoader {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskHistoryLoader =
        TaskHistoryLoader(scope.get(DeviceQueries::class, null, null))
}
