package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.partQueries]. */
object PartSingleLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> ContactServiceScope {
    /**
     * Returns partQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ContactServiceScope =
        scope.get<AppDatabase>(AppDatabase::class, null, null).partQueries()
}
