/*
 * Serves task report data from a lazily created TaskLocalStore and exchanges it with the
 * TicketReportingApi. Reads of report info, note and persistence go straight to the store.
 * fetchWorkNote downloads the note into the store's status, and deleteReport posts that stored
 * status back as a JSON body. Exceptions are handed to ErrorRegistry.handleErrorOrThrow and are
 * either rethrown or wrapped in Result.Failure.
 */
package app.appointment.repository

import app.common.Result
import app.core.port.ReportInfo
import app.core.port.ReportRepository
import app.sync.TaskLocalStore
import app.sync.api.TicketReportingApi
import app.ui.unwrapBody
import com.evteren.commonDomain.error.ErrorRegistry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ReportRepositoryImpl(
    private val api: TicketReportingApi,
    private val reportingManager: Lazy<TaskLocalStore>,
) : ReportRepository {

    override fun getReportInfo(taskId: Long): ReportInfo? {
        // An unknown task id yields null rather than an empty ReportInfo.
        val dto = reportingManager.value.getTask(taskId) ?: return null
        return ReportInfo(
            workNote = dto.workNote,
            resultSuccess = dto.resultSuccess,
            reason = dto.reason,
            workTime = dto.workTime
        )
    }

    override fun getReportNote(taskId: Long): String? {
        return reportingManager.value.getStatus(taskId)
    }

    override fun hasReport(taskId: Long): Boolean {
        return reportingManager.value.isPersisted(taskId)
    }

    override suspend fun fetchWorkNote(taskId: Long): Result<String?> {
        val result = try {
            val response = api.getReporting(taskId)
            Result.Success(response.unwrapBody())
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        // The store is written only after a successful download; if that write fails and is
        // handled, the Success is still returned.
        if (result is Result.Success) {
            try {
                reportingManager.value.setStatus(taskId, result.data)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        return result
    }

    override suspend fun deleteReport(taskId: Long): Result<Unit> {
        val status = try {
            Result.Success(reportingManager.value.getStatus(taskId))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        val jsonBody = when (status) {
            is Result.Failure -> return status
            is Result.Success -> status.data
        }

        return try {
            // The !! throws when the store holds no status for the task, and the catch turns that
            // into a Failure unless ErrorRegistry rethrows.
            val requestBody = jsonBody!!.toRequestBody("application/json".toMediaType())
            api.postReporting(taskId, requestBody).unwrapBody()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }
}
