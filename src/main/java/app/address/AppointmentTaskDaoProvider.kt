package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Hands out the AppDatabase's own AddressServiceScope on each call.
 */
object AppointmentTaskDaoProvider : (Scope, DefinitionParameters) -> AddressServiceScope {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressServiceScope =
        scope.get<AppDatabase>(AppDatabase::class, null, null).typeQueries()
}
