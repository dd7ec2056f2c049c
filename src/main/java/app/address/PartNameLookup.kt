package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.signatureQueries]. */
object PartNameLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> NameRepository {
    /**
     * Returns signatureQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): NameRepository =
        scope.get<AppDatabase>(AppDatabase::class, null, null).signatureQueries()
}
