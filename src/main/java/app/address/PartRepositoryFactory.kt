/*
 * Koin factory that wraps the scope's default AppointmentTaskQueries in a new AppointmentTaskDao
 * each time it runs; Koin throws if none is registered.
 */
package app.address

import app.dao.AppointmentTaskDao
import org.koin.core.scope.Scope

object PartRepositoryFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> AppointmentTaskDao {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AppointmentTaskDao =
        AppointmentTaskDao(scope.get<AppointmentTaskQueries>(AppointmentTaskQueries::class, null, null))
}
