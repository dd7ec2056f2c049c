package app.address

import app.dao.AddressQueriesHolder
import v0.a.c.n.a as Scope

/**
 * Wraps the resolved AddressQueries in a new AddressQueriesHolder each time it is invoked.
 */
object ServiceFactoryFour : (Scope, v0.a.c.k.a) -> AddressQueriesHolder {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): AddressQueriesHolder =
        AddressQueriesHolder(scope.a<AddressQueries>(AddressQueries::class, null, null))
}
