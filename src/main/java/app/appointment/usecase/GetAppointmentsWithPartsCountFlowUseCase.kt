/*
 * Joins a stream of appointments with a stream of parts and, each time either one emits, attaches
 * a parts count to every appointment. A failed appointments result is passed through as a Failure.
 * Each appointment is counted through GetTasksPartsCountUseCase, and the first count that fails
 * replaces the whole list with its Failure.
 */
package app.appointment.usecase

import app.common.Result
import app.usecase.NoParamsFlowUseCase
import app.usecase.ObservePartsUseCase
import com.evteren.commonDomain.entity.task.AppointmentWithPartsCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetAppointmentsWithPartsCountFlowUseCase(
    private val getAppointmentsFlowUseCase: GetAllAppointmentsUseCase,
    private val getPartsFlowUseCase: ObservePartsUseCase,
    private val getTasksPartsCountUseCase: GetTasksPartsCountUseCase
) : NoParamsFlowUseCase<List<AppointmentWithPartsCount>>() {

    /**
     * combine emits nothing until both flows have produced at least one value, so an idle parts
     * flow holds back every appointment emission.
     */
    override fun buildFlow(): Flow<Result<List<AppointmentWithPartsCount>>> {
        val appointmentsFlow = getAppointmentsFlowUseCase.execute()
        val partsFlow = getPartsFlowUseCase.execute()

        // Parts emissions only re-trigger the counting; their value is not used
        return combine(appointmentsFlow, partsFlow) { appointmentsResult, _ ->
            val appointments = when (appointmentsResult) {
                is Result.Success -> appointmentsResult.data
                is Result.Failure -> return@combine Result.Failure(appointmentsResult.error)
            }

            // Counting runs again for every appointment on every emission, so three appointments
            // mean three repository lookups for each update from either flow.
            val appointmentsWithParts = appointments.map { appointment ->
                val partsCount = when (val countResult = getTasksPartsCountUseCase.run(GetTasksPartsCountUseCase.Params(appointment.tasks))) {
                    is Result.Success -> countResult.data
                    is Result.Failure -> return@combine Result.Failure(countResult.error)
                }
                AppointmentWithPartsCount(appointment, partsCount)
            }

            Result.Success(appointmentsWithParts)
        }
    }
}
