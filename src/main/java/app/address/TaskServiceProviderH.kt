package app.address

/**
 * Looks up AppDatabase through p1 and returns vehicleQueries(); p2 is never read.
 */
internal object TaskServiceProviderH : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SignatureRepository> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): SignatureRepository {
        return (p1.get(AppDatabase::class, null, null) as AppDatabase).vehicleQueries()
    }
}
