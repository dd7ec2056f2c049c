package app.usecase

import app.common.Result
import com.evteren.commonDomain.entity.Synchronizable

class SyncUpdateUseCases(
    val saveUpdateUseCase: SynchronizableUpdateUseCase,
    private val onUpdateSentUseCase: BufferingRemoveUseCase,
    private val onUpdateReadyForSyncUseCase: BufferingUpdateUseCase
) {

    suspend fun saveUpdate(value: Synchronizable): Result<Long> {
        // Goes straight to the repository of saveUpdateUseCase, so the caller receives its
        // Result<Long> directly.
        return saveUpdateUseCase.bufferingRepository.saveUpdate(value)
    }

    fun notifyReadyForSync(id: Long) {
        // Returns nothing; any outcome of the use case is not passed back to the caller.
        onUpdateReadyForSyncUseCase(params = BufferingUpdateUseCase.Params(id))
    }

    fun notifyUpdateSent(id: Long) {
        // Also returns nothing; callers cannot tell whether marking the update as sent worked.
        onUpdateSentUseCase(params = BufferingRemoveUseCase.Params(id))
    }

}
