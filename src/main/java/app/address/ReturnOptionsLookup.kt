package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.profileRepository]. */
object ReturnOptionsLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> FileHeaderQueries {
    /**
     * Returns profileRepository() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): FileHeaderQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).profileRepository()
}
