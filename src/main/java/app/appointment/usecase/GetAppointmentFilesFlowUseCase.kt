package app.appointment.usecase

import app.common.Result
import app.core.port.FileRepository
import app.usecase.FlowUseCase
import com.evteren.commonDomain.entity.task.FileHeader
import kotlinx.coroutines.flow.Flow
import java.util.UUID

data class GetAppointmentFilesFlowUseCase(
    val fileRepository: FileRepository
): FlowUseCase<List<FileHeader>, GetAppointmentFilesFlowUseCase.Params>() {

    data class Params(
        val appointmentId: UUID
    )

    /**
     * The repository flow is returned as is; each emission is a Result of this appointment's file
     * headers.
     */
    override fun buildFlow(params: Params): Flow<Result<List<FileHeader>>> {
        return fileRepository.observeFileHeaders(
            taskId = params.appointmentId
        )
    }

}
