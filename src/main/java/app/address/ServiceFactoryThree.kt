package app.address

import app.dao.UserDao
import v0.a.c.n.a as Scope

/**
 * Wraps the resolved UserQueries in a new UserDao on each invocation.
 */
object ServiceFactoryThree : (Scope, v0.a.c.k.a) -> UserDao {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): UserDao =
        UserDao(scope.a<UserQueries>(UserQueries::class, null, null))
}
