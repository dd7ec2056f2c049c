package app.address

import app.dao.AddressQueriesHolder
import org.koin.core.scope.Scope

/**
 * Wraps the resolved HistoryDao in a new AddressQueriesHolder each time it is invoked.
 */
object ServiceFactoryFour : (Scope, org.koin.core.parameter.DefinitionParameters) -> AddressQueriesHolder {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): AddressQueriesHolder =
        AddressQueriesHolder(scope.get<HistoryDao>(HistoryDao::class, null, null))
}
