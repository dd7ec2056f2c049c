/*
 * Koin factory that wraps the scope's default UserQueries in a new UserDao each time it is
 * invoked.
 */
package app.address

import app.dao.UserDao
import org.koin.core.scope.Scope

object ServiceFactoryThree : (Scope, org.koin.core.parameter.DefinitionParameters) -> UserDao {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): UserDao =
        UserDao(scope.get<UserQueries>(UserQueries::class, null, null))
}
