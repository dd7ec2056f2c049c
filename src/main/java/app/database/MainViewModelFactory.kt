/*
 * Builds MainViewModel with a fresh MainViewState and with the parts-module and logout use cases,
 * each resolved from the scope that the viewModel definition supplies.
 */
package app.database

import app.auth.usecase.LogoutUseCase
import app.usecase.GetPartsModuleUseCase
import com.evteren.fieldserviceapp.MainViewModel
import com.evteren.fieldserviceapp.MainViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelFactory : Function2<Scope, DefinitionParameters, MainViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): MainViewModel {
        // Each new ViewModel gets its own state; no state is shared between instances.
        val state = MainViewState()
        val logoutUseCase = p1.get<LogoutUseCase>()
        return MainViewModel(
            state,
            p1.get<GetPartsModuleUseCase>(),
            logoutUseCase
        )
    }
}
