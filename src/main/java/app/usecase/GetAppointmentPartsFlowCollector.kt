/*
 * Loads one appointment through the use case's GetAppointmentUseCase and emits exactly one Result
 * to the collector.
 */
package app.usecase

import app.common.Result
import kotlinx.coroutines.flow.FlowCollector

class GetAppointmentPartsFlowCollector(
    val collector: FlowCollector<Result<List<Long>>>,
    val useCase: GetAppointmentPartsFlowUseCase,
    val params: GetAppointmentPartsFlowUseCase.Params
) {
    suspend fun collect() {
        val result: Result<List<Long>> =
            when (val appointment = useCase.getAppointmentUseCase.run(GetAppointmentUseCase.Params(params.appointmentId))) {
                is Result.Failure -> appointment
                is Result.Success -> Result.Success(appointment.data.tasks.map { it.ticketId })
            }
        collector.emit(result)
    }
}
