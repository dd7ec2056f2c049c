/*
 * Koin factory wrapping the scope's default AppointmentQueries in a new AppointmentDao each run;
 * Koin throws if none is registered.
 */
package app.address

import app.dao.AppointmentDao
import org.koin.core.scope.Scope

object ServiceFactoryFive : (Scope, org.koin.core.parameter.DefinitionParameters) -> AppointmentDao {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AppointmentDao =
        AppointmentDao(scope.get<AppointmentQueries>(AppointmentQueries::class, null, null))
}
