package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.deviceQueries]. */
object ReturnOptionsCountLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> AppointmentTaskQueries {
    /**
     * Returns deviceQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AppointmentTaskQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).deviceQueries()
}
