package app.database

import org.koin.core.scope.Scope

/**
 * Koin definition that gives DatabaseNameCheckImpl the resolving scope itself rather than resolved
 * dependencies.
 */
object ScopedFactory : Function2<Scope, v0.a.c.k.a, DatabaseNameCheckImpl> {
    override fun invoke(
        p1: Scope,
        p2: v0.a.c.k.a
    ): DatabaseNameCheckImpl {
       return DatabaseNameCheckImpl(p1)
    }


}
