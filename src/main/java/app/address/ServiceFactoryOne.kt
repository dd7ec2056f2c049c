package app.address

import app.dao.LogDao
import org.koin.core.scope.Scope

/**
 * Wraps the resolved LogDbQueriesApi in a new LogDao on each invocation.
 */
object ServiceFactoryOne : (Scope, org.koin.core.parameter.DefinitionParameters) -> LogDao {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): LogDao =
        LogDao(scope.get<LogDbQueriesApi>(LogDbQueriesApi::class, null, null))
}
