package app.address

/**
 * Looks up AppDatabase through p1 and returns ticketQueries(); p2 is never read.
 */
internal object TaskServiceProviderS : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DeviceQueries> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): DeviceQueries {
        return (p1.get(AppDatabase::class, null, null) as AppDatabase).ticketQueries()
    }
}
