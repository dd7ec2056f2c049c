package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.shipmentQueries]. */
object PartStatusLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> ShipmentQueries {
    /**
     * Returns shipmentQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ShipmentQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).shipmentQueries()
}
