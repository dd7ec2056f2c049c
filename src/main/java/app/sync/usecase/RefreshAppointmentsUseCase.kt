/*
 * Fetches appointment updates and, when the fetch succeeds, passes the same data in turn to the
 * update handler, the refresh-log sender and the notification sender; a failed fetch skips all
 * three. In both cases it then requests reports for pending appointment tasks, and run returns
 * success whatever happened. Exceptions in either stage go to ErrorRegistry.handleErrorOrThrow,
 * which may rethrow them.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.GetTicketUseCase2 as GetReportUseCase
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
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        when (val result = appointmentRepository.getAppointmentsUpdates()) {
            is Result.Failure -> {
                // Allow to continue to update forms
            }

            is Result.Success -> {
                // One try covers all three calls, so an exception in the handler also skips
                // logging and notification.
                try {
                    val params = result.data
                    handleAppointmentUpdatesUseCase.run(HandleAppointmentUpdatesUseCase.Params(params))
                    sendAppointmentsRefreshLogsUseCase.run(
                        SendAppointmentsRefreshLogsUseCase.Params(params)
                    )
                    sendNotificationUseCase.run(SendNotificationUseCase.Params(params))
                } catch (ex: Exception) {
                    ErrorRegistry.handleErrorOrThrow(ex)
                }
            }
        }
        updateReportingForms()
        return Result.Success(Unit)
    }

    /**
     * A failed lookup returns false, the same answer as a missing report.
     */
    suspend fun checkIfReportExists(ticketId: Long): Boolean {
        val result: Result<Boolean> =
            checkIfReportExistsUseCase.run(GetTicketUseCase.Params(ticketId))
        return when (result) {
            is Result.Failure -> false
            is Result.Success -> result.data
        }
    }

    suspend fun updateReportingForms() {
        val result = appointmentRepository.getPendingAppointments()
        if (result !is Result.Success) {
            return
        }
        try {
            // A task gets a report request when its state is new or no report is found; the ||
            // short-circuits, so new tasks skip the lookup, and failed lookups also lead to a
            // request. One exception stops the remaining tasks.
            result.data.flatMap { it.tasks }
                .filter { it.state.isNew() || !checkIfReportExists(it.ticketId) }
                .forEach { task ->
                    getReportUseCase.run(GetReportUseCase.Params(task.ticketId))
                }
        } catch (ex: Exception) {
            ErrorRegistry.handleErrorOrThrow(ex)
        }
    }

}
