/*
 * Refreshes parts by first running the return-options and usage-info use cases, whose results are
 * ignored, then synchronizing parts. On a successful sync the downloaded list is logged and then
 * saved, and the save result becomes run's result; a sync failure is returned as is and nothing is
 * saved.
 */
package app.sync.usecase

import app.common.Result
import app.core.entity.AppLogger
import app.core.entity.LogCategory
import app.parts.usecase.PartStatusUseCase
import app.parts.usecase.PartSummaryUseCase
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.error.ErrorRegistry

class RefreshPartsUseCase(
    private val savePartsUseCase: SavePartsUseCase,
    private val synchronizePartsUseCase: SyncPartsUseCase,
    private val getPartUsageInfoListUseCase: PartStatusUseCase,
    private val getPartReturnOptionsUseCase: PartSummaryUseCase,
) : NoParamsUseCase<Any?>() {

    override suspend fun run(): Result<*> {

        getPartReturnOptionsUseCase.run()

        getPartUsageInfoListUseCase.run()

        return when (val partsResult = synchronizePartsUseCase.run()) {
            is Result.Failure -> partsResult
            is Result.Success -> {
                // A logging failure is passed to ErrorRegistry and, unless it is rethrown there,
                // does not stop the save below.
                try {
                    logDownloadedParts(partsResult.data)
                } catch (ex: Exception) {
                    ErrorRegistry.handleErrorOrThrow(ex)
                }
                savePartsUseCase.run(SavePartsUseCase.Params(parts = partsResult.data))
            }
        }
    }

    fun logDownloadedParts(parts: List<Part>) {
        // Builds one verbose message: a count header, then one line per part.
        val logMessage = parts.joinToString(
            prefix = "Downloaded ${parts.size} parts: \n",
            separator = "\n",
        ) { part ->
            "Part id: ${part.id}, tag: ${part.status.enumeration.name}, cni: ${part.cni}, ticketId: ${part.ticket}, name: ${part.name}"
        }
        AppLogger.verbose(logMessage, LogCategory.Sync)
    }
}
