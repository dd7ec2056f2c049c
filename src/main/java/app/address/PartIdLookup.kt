package app.address

import org.koin.core.scope.Scope

/** Koin definition exposing [AppDatabase.attachmentQueries]. */
object PartIdLookup : (Scope, org.koin.core.parameter.DefinitionParameters) -> AddressDao2 {
    /**
     * Returns attachmentQueries() of the resolved AppDatabase.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AddressDao2 =
        scope.get<AppDatabase>(AppDatabase::class, null, null).attachmentQueries()
}
