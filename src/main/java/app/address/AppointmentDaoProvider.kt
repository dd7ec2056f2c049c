package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the ProfileQueries held by the scope's AppDatabase, not a new instance.
 */
object AppointmentDaoProvider : (Scope, DefinitionParameters) -> ProfileQueries {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).profileQueries()
}
