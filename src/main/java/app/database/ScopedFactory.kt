/*
 * Creates a DatabaseNameCheckImpl from the resolving Koin scope itself rather than from
 * dependencies fetched here; definition parameters are ignored.
 */
package app.database

import org.koin.core.scope.Scope

object ScopedFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, DatabaseNameCheckImpl> {
    override fun invoke(
        p1: Scope,
        p2: org.koin.core.parameter.DefinitionParameters
    ): DatabaseNameCheckImpl {
       return DatabaseNameCheckImpl(p1)
    }


}
