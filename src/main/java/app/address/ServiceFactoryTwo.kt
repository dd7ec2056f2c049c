/*
 * Koin factory building a new PartWriter from the scope's default PartRepository and
 * ShipmentQueries; if either has no definition, Koin throws before PartWriter is constructed.
 */
package app.address

import app.dao.PartWriter
import org.koin.core.scope.Scope

/**
 * PartRepository goes first and ShipmentQueries second, matching PartWriter's positional
 * parameters.
 */
object ServiceFactoryTwo : (Scope, org.koin.core.parameter.DefinitionParameters) -> PartWriter {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): PartWriter =
        PartWriter(
            scope.get<PartRepository>(PartRepository::class, null, null),
            scope.get<ShipmentQueries>(ShipmentQueries::class, null, null)
        )
}
