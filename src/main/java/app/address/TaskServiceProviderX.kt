package app.address

/**
 * Looks up AppDatabase through p1 and returns calendarQueries(); p2 is never read.
 */
internal object TaskServiceProviderX : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, TaskDao> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): TaskDao {
        return (p1.get(AppDatabase::class, null, null) as AppDatabase).calendarQueries()
    }
}
