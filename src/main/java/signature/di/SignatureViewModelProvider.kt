package signature.di

import app.signature.usecase.SaveSignatureUseCase
import com.evteren.signature.ui.SignatureViewModel
import com.evteren.signature.ui.SignatureViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import s0.threads.d0

/**
 * If a lookup passes no parameters, component1 throws and no view model is created.
 */
object SignatureViewModelProvider : (Scope, DefinitionParameters) -> SignatureViewModel {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): SignatureViewModel {
        // The initial state is passed as the first definition parameter
        val state: SignatureViewState = params.component1()
        return SignatureViewModel(
            initialState = state,
            saveSignature = scope.get<SaveSignatureUseCase>(),
            scope = scope.get<d0>(),
        )
    }
}
