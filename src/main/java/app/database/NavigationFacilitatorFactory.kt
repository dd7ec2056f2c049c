/*
 * Wraps the resolved GetLaunchScreenUseCase in a NavigationFacilitator; the module registers this
 * as a factory, so every request gets a new facilitator.
 */
package app.database

import app.usecase.GetLaunchScreenUseCase
import com.evteren.fieldserviceapp.navigation.NavigationFacilitator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigationFacilitatorFactory : Function2<Scope, DefinitionParameters, NavigationFacilitator> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): NavigationFacilitator {
        return NavigationFacilitator(p1.get<GetLaunchScreenUseCase>())
    }
}
