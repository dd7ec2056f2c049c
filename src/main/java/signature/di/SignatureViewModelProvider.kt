/*
 * Creates the SignatureViewModel, taking its starting SignatureViewState from the caller's
 * definition parameters and its collaborators from the Koin scope. Because viewModelModule
 * declares it as a single, only the parameters of the first resolution reach the constructor.
 */
package signature.di

import app.signature.usecase.SaveSignatureUseCase
import com.evteren.signature.ui.SignatureViewModel
import com.evteren.signature.ui.SignatureViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineScope

object SignatureViewModelProvider : (Scope, DefinitionParameters) -> SignatureViewModel {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SignatureViewModel {
        // The initial state is passed as the first definition parameter
        val state: SignatureViewState = params.component1()
        // CoroutineScope is resolved without a qualifier, so whichever unqualified CoroutineScope
        // definition the Koin context holds is injected.
        return SignatureViewModel(
            initialState = state,
            saveSignatureUseCase = scope.get<SaveSignatureUseCase>(),
            applicationScope = scope.get<CoroutineScope>(),
        )
    }
}
