/*
 * Builds a report summary by loading the report info for a ticket and adding the actual working
 * time for a task when that lookup succeeds.
 */
package app.usecase

import app.common.Result
import app.core.port.ReportInfo
import app.core.port.ReportRepository
import com.evteren.commonDomain.error.ErrorRegistry
import java.util.UUID

public class GetReportSummaryUseCase(
    private val repository: ReportRepository,
    private val getActualWorkingTimeUseCase: GetActualWorkingTimeUseCase
) : UseCase<ReportInfo, GetReportSummaryUseCase.Params>() {

    public data class Params(val ticketID: Long, val taskID: UUID)

    override suspend fun run(params: Params): Result<ReportInfo> {
        val reportInfoResult: Result<ReportInfo> = try {
            // A missing report becomes a default ReportInfo, so a success never carries null.
            // Exceptions go through ErrorRegistry.handleErrorOrThrow.
            Result.Success(repository.getReportInfo(params.ticketID) ?: ReportInfo())
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        /**
         * A failed report lookup returns at once, so the working time lookup runs only after the
         * report lookup succeeds.
         */
        val reportInfo = when (reportInfoResult) {
            is Result.Failure -> return reportInfoResult
            is Result.Success -> reportInfoResult.data
        }
        // A failed working time lookup still yields the report info, just without the working time
        val summary = when (
            val workingTimeResult = getActualWorkingTimeUseCase
                .run(GetActualWorkingTimeUseCase.Params(params.taskID))
        ) {
            is Result.Failure -> reportInfo
            is Result.Success -> reportInfo.copy(workTime = workingTimeResult.data)
        }
        return Result.Success(summary)
    }
}
