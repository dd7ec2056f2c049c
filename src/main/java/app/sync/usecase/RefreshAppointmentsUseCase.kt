package app.sync.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.GetReportUseCase
import app.usecase.GetTicketUseCase
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.error.ErrorRegistry

class RefreshAppointmentsUseCase(
    private val appointmentRepository: AppointmentRepository,
    private val getReportUseCase: GetReportUseCase,
    private val handleAppointmentUpdatesUseCase: HandleAppointmentUpdatesUseCase,
    private val sendAppointmentsRefreshLogsUseCase: SendAppointmentsRefreshLogsUseCase,
    private val sendNotificationUseCase: SendNotificationUseCase,
    private val checkIfReportExistsUseCase: GetTicketUseCase,
) : NoParamsUseCase() {

    /**
     * A failed updates fetch is tolerated: pending reporting forms are still updated and the
     * result is always Success.
     */
    override suspend fun run(): Result<Unit> {
        when (val result = appointmentRepository.getAppointmentsUpdates()) {
            is Result.Failure -> {
                // Allow to continue to update forms
            }

            is Result.Success -> {
                try {
                    val params = result.data
                    // The three steps run in order on the same data; an exception in one skips the
                    // rest and goes to ErrorRegistry.
                    handleAppointmentUpdatesUseCase(HandleAppointmentUpdatesUseCase.Params(params))
                    sendAppointmentsRefreshLogsUseCase(
                        SendAppointmentsRefreshLogsUseCase.AppointmentsRefreshParams(params)
                    )
                    sendNotificationUseCase(SendNotificationUseCase.NotificationParams(params))
                } catch (ex: Exception) {
                    ErrorRegistry.handleErrorOrThrow(ex)
                }
            }
        }
        updateReportingForms()
        return Result.Success(Unit)
    }

    suspend fun checkIfReportExists(ticketId: Long): Boolean {
        val result: Result<Boolean> =
            Result.Success(checkIfReportExistsUseCase.repository.checkIfReportExists(ticketId))
        return when (result) {
            is Result.Failure -> false
            is Result.Success -> result.data
        }
    }

    suspend fun updateReportingForms() {
        val result = appointmentRepository.getPendingAppointments()
        // Nothing to update when pending appointments could not be loaded.
        if (result !is Result.Success) {
            return
        }
        try {
            // New tasks are updated without a report lookup; others only when no report exists. An
            // exception stops the remaining tasks.
            result.data.flatMap { it.tasks }
                .filter { it.state.isNew || !checkIfReportExists(it.ticketId) }
                .forEach { task ->
                    getReportUseCase.repository.updateReportingForm(task.ticketId)
                }
        } catch (ex: Exception) {
            ErrorRegistry.handleErrorOrThrow(ex)
        }
    }

}
