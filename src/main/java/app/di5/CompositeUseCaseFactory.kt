/*
 * Composes GetAppointmentsWithPartsCountFlowUseCase from three scope-resolved use cases: one for
 * all appointments, one observing parts and one counting parts per task. Definition parameters are
 * unused, so each instance depends only on what the scope supplies.
 */
package app.di5

import app.appointment.usecase.GetAllAppointmentsUseCase
import app.appointment.usecase.GetAppointmentsWithPartsCountFlowUseCase
import app.appointment.usecase.GetTasksPartsCountUseCase
import app.usecase.ObservePartsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompositeUseCaseFactory : (Scope, DefinitionParameters) -> GetAppointmentsWithPartsCountFlowUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetAppointmentsWithPartsCountFlowUseCase(
        scope.get<GetAllAppointmentsUseCase>(),
        scope.get<ObservePartsUseCase>(),
        scope.get<GetTasksPartsCountUseCase>()
    )
}
