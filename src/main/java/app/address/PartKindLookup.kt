package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.messageQueries]. */
object PartKindLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> ItemQueries {
    /**
     * Returns messageQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): ItemQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).messageQueries()
}
