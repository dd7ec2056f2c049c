package app.address

import app.dao.LogDao
import v0.a.c.n.a as Scope

/**
 * Wraps the resolved LogQueries in a new LogDao on each invocation.
 */
object ServiceFactoryOne : (Scope, v0.a.c.k.a) -> LogDao {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): LogDao =
        LogDao(scope.a<LogQueries>(LogQueries::class, null, null))
}
