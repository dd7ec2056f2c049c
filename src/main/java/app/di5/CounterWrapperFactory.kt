/*
 * Supplies Koin with a GetJalneRiaUseCase that depends on GetJalneRiaFlowUseCase. A
 * GetJalneRiaFlowUseCase definition must therefore be resolvable from the scope, or the lookup
 * throws.
 */
package app.di5

import app.usecase.GetJalneRiaFlowUseCase
import app.usecase.GetJalneRiaUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CounterWrapperFactory : Function2<Scope, DefinitionParameters, GetJalneRiaUseCase> {

    /**
     * Each call builds a new GetJalneRiaUseCase around the GetJalneRiaFlowUseCase that scope.a
     * returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetJalneRiaUseCase {
        // The definition parameters are ignored, and only the unqualified GetJalneRiaFlowUseCase
        // binding is looked up.
        return GetJalneRiaUseCase(
            scope.get<GetJalneRiaFlowUseCase>(
                GetJalneRiaFlowUseCase::class, null, null
            )
        )
    }

}
