package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.fieldQueries]. */
object PartCountLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> AppointmentQueries {
    /**
     * Returns fieldQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AppointmentQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).fieldQueries()
}
