/*
 * Supplies UserQueries to Koin by resolving AppDatabase from the scope and calling userQueries();
 * the parameters in p2 are not read.
 */
package app.address

internal object TaskServiceProviderC : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, UserQueries> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): UserQueries {
        return (p1.get(AppDatabase::class, null, null) as AppDatabase).userQueries()
    }
}
