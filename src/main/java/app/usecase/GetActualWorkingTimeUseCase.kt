/*
 * Computes a task's working time in minutes from its status updates. It loads the task and orders
 * the updates by time. Between the first starting and first ending update, it sums each interval
 * that ends in a pausing or ending update. A failed task load is returned unchanged.
 */
package app.usecase

import app.common.Result
import app.ui.errorResult
import com.evteren.commonDomain.error.FsaError
import java.time.Duration
import java.util.UUID

class GetActualWorkingTimeUseCase(
    private val getTaskUseCase: GetTaskUseCase
) : UseCase<Long, GetActualWorkingTimeUseCase.Params>() {

    data class Params(val taskID: UUID)

    override suspend fun run(params: Params): Result<Long> {

        return when(val taskResult = getTaskUseCase.run(GetTaskUseCase.Params(params.taskID))) {
            is Result.Failure -> taskResult
            is Result.Success -> {
                // Sorting first makes both index searches and the interval sums follow time order
                // instead of stored order.
                val sortedUpdates = taskResult.data.statusUpdates.sortedWith(TimestampComparator())

                val startIndex =
                    sortedUpdates.indexOfFirst { it.isStartingUpdate() }
                val endIndex =
                    sortedUpdates.indexOfFirst { it.isEndingUpdate() }

                // Without both a starting and an ending update no span can be bounded, so an error
                // result is returned.
                if (startIndex != -1 && endIndex != -1) {
                    // The inclusive slice keeps the first ending update; if that update sorts
                    // before the first start, the range is empty and the total is 0.
                    val relevantStatusUpdates = sortedUpdates.slice(startIndex..endIndex)

                    var previousTime = sortedUpdates[startIndex].timestamp
                    // Adds the minutes since the previous update for every pausing or ending update
                    val actualWorkTimeInMinutes =
                        relevantStatusUpdates.fold(0L) { accumulate, currentData ->
                            val resultMinutes =
                                if (currentData.isPausingUpdate() || currentData.isEndingUpdate())
                                    // Each interval is cut to whole minutes on its own. Example:
                                    // start 9:00, pause 9:30 adds 30, resume 9:45 adds nothing,
                                    // end 10:15 adds 30, giving 60.
                                    accumulate + Duration.between(previousTime,currentData.timestamp).toMinutes()
                                else
                                    accumulate
                            // Moving this on every update makes the interval after a resume begin
                            // at the resume, so paused time is left out.
                            previousTime = currentData.timestamp

                            return@fold resultMinutes
                        }

                    Result.Success(actualWorkTimeInMinutes)
                } else {
                    errorResult(FsaError.WorkTimeCannotBeCalculated)
                }
            }
        }
    }
}
