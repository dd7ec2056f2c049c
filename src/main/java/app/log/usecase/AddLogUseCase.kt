package app.log.usecase

import app.common.Result.Failure
import app.common.Result.Success
import app.log.entity.LogItem
import app.log.repository.LogRepository
import app.usecase.BaseUseCase

/**
 * Use case responsible for enriching and persisting a log item.
 */
class AddLogUseCase(
    private val logRepository: LogRepository,
    private val createLogUseCase: CreateLogUseCase
) : BaseUseCase<AddLogUseCase.Params>() {
    /**
     * Use case Params
     */
    data class Params(val log: LogItem)

    /**
     * Builds the entry first and only stores it on success, so a failed user lookup means nothing
     * is persisted.
     */
    override suspend fun run(params: Params) {
        // Use CreateLogUseCase to build the LogEntry from LogItem
        val logEntry = createLogUseCase.run(CreateLogUseCase.Params(params.log))

        when (logEntry) {
            is Failure -> {
                // A failed build ends the call quietly and passes no error back to the caller.
                return
            }

            is Success -> {
                logRepository.add(logEntry.data)
            }
        }
    }
}
