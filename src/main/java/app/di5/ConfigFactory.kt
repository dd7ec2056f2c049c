/*
 * Creates a GetActualWorkingTimeUseCase on top of the GetTaskUseCase found in the Koin scope. The
 * object is internal, so only code in this module can reference it.
 */
package app.di5

import app.usecase.GetActualWorkingTimeUseCase
import app.usecase.GetTaskUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigFactory : Function2<Scope, DefinitionParameters, GetActualWorkingTimeUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetActualWorkingTimeUseCase {
        return GetActualWorkingTimeUseCase(
            scope.get<GetTaskUseCase>(GetTaskUseCase::class, null, null)
        )
    }

}
