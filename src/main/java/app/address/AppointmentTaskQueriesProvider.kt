/*
 * Koin factory that builds a new TaskItemDao on every call, over the FileTicketQueries resolved
 * from the scope.
 */
package app.address

import app.dao.TaskItemDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentTaskQueriesProvider : (Scope, DefinitionParameters) -> TaskItemDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskItemDao =
        TaskItemDao(scope.get(FileTicketQueries::class, null, null))
}
