package app.address

import app.dao.PartWriter
import v0.a.c.n.a as Scope

/**
 * PartRepository goes first and PartWriterQueries second, matching PartWriter's positional
 * parameters.
 */
object ServiceFactoryTwo : (Scope, v0.a.c.k.a) -> PartWriter {
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): PartWriter =
        PartWriter(
            scope.a<PartRepository>(PartRepository::class, null, null),
            scope.a<PartWriterQueries>(PartWriterQueries::class, null, null)
        )
}
