/*
 * Creates a GetLocationUseCase over the LocationProvider resolved from the scope; the expression
 * body infers the return type and ignores definition parameters.
 */
package app.di5

import app.core.port.LocationProvider
import app.usecase.GetLocationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UnitDataSourceFactory : (Scope, DefinitionParameters) -> GetLocationUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetLocationUseCase(scope.get<LocationProvider>())


}
