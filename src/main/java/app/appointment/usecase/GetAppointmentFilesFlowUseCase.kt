package app.appointment.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.core.port.FileRepository
import app.usecase.FlowUseCase
import com.evteren.commonDomain.entity.task.FileHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.UUID

data class GetAppointmentFilesFlowUseCase(
    val fileRepository: FileRepository,
    val appointmentRepository: AppointmentRepository
): FlowUseCase<List<FileHeader>, GetAppointmentFilesFlowUseCase.Params>() {

    data class Params(
        val appointmentId: UUID
    )

    /**
     * Files are stored per task: each emission is a Result of the file headers of this
     * appointment's tasks.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun buildFlow(params: Params): Flow<Result<List<FileHeader>>> {
        return appointmentRepository.getAppointmentFlow(params.appointmentId)
            .map { appointment -> appointment.data?.tasks.orEmpty().map { it.id } }
            .distinctUntilChanged()
            .flatMapLatest { taskIds ->
                // combine() of no flows emits nothing: an appointment without tasks has no files.
                if (taskIds.isEmpty()) flowOf(Result.Success(emptyList())) else combine(taskIds.map { fileRepository.observeFileHeaders(taskId = it) }) { results ->
                    results.firstOrNull { it is Result.Failure } ?: Result.Success(results.flatMap { it.data.orEmpty() })
                }
            }
    }

}
