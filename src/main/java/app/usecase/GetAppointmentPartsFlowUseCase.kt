/*
 * Builds a flow of part lists for one appointment. An upstream flow, filled by
 * GetAppointmentPartsFlowCollector from this use case and the params, yields appointment results.
 * Each result is switched either to the repository's parts stream for its data or to a single
 * error result.
 */
package app.usecase

import app.common.Result
import app.core.port.PartRepository
import app.ui.errorResult
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import java.util.UUID

class GetAppointmentPartsFlowUseCase(
    private val partsRepository: PartRepository,
    val getAppointmentUseCase: GetAppointmentUseCase
) : FlowUseCase<List<Part>, GetAppointmentPartsFlowUseCase.Params>() {

    override fun buildFlow(params: Params): Flow<Result<List<Part> >> {
        return flow {
            GetAppointmentPartsFlowCollector(this, this@GetAppointmentPartsFlowUseCase, params).collect()
        }
            .transformLatest { appointmentResult ->

                val appointmentPartsFlow = when (appointmentResult) {
                    is Result.Failure -> flowOf(errorResult(appointmentResult.error))
                    is Result.Success -> partsRepository.observePartsByIds(
                        appointmentResult.data
                    )
                }
                // transformLatest cancels this emitAll when the upstream emits again, so only the
                // parts for the newest appointment result keep flowing.
                emitAll(

                    appointmentPartsFlow
                )

            }
    }

    data class Params(
        val appointmentId: UUID
    )
}
