/*
 * Serves factoryModule's GetTicketIdsInReportingUseCase definition. Each resolution builds a new
 * use case around the TaskRepository resolved from the scope, and the definition parameters go
 * unused.
 */
package signature.di

import app.core.port.TaskRepository
import app.signature.usecase.GetTicketIdsInReportingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignatureHandlerFactory : (Scope, DefinitionParameters) -> GetTicketIdsInReportingUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetTicketIdsInReportingUseCase {
        return GetTicketIdsInReportingUseCase(taskRepository = scope.get<TaskRepository>())
    }
}
