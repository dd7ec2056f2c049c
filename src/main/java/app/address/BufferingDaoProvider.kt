/*
 * Koin provider for the appointment state-event queries; it resolves AppDatabase from the scope,
 * returns its historyQueries result and ignores the parameters.
 */
package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns the AppointmentQueries2 owned by the scope's AppDatabase.
 */
object BufferingDaoProvider : (Scope, DefinitionParameters) -> AppointmentQueries2 {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentQueries2 =
        scope.get<AppDatabase>(AppDatabase::class, null, null).historyQueries()
}
