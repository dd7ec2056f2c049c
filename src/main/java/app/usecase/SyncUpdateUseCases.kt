package app.usecase

import app.common.Result
import com.evteren.commonDomain.entity.Synchronizable

class SyncUpdateUseCases(
    private val saveUpdateUseCase: SynchronizableUpdateUseCase,
    private val onUpdateSentUseCase: BufferingRemoveUseCase,
    private val onUpdateReadyForSyncUseCase: BufferingUpdateUseCase
) {

    suspend fun saveUpdate(update: Synchronizable): Result<Long> {
        // Goes straight to the repository of saveUpdateUseCase, so the caller receives its
        // Result<Long> directly.
        return saveUpdateUseCase.bufferingRepository.saveUpdate(update)
    }

    fun notifyReadyForSync(id: Long) {
        // Returns nothing; any outcome of execute is not passed back to the caller.
        onUpdateReadyForSyncUseCase.execute(params = BufferingUpdateUseCase.BufferingUpdateParams(id))
    }

    fun notifyUpdateSent(id: Long) {
        // Also returns nothing; callers cannot tell whether marking the update as sent worked.
        onUpdateSentUseCase.execute(params = BufferingRemoveUseCase.BufferingRemoveParams(id))
    }

}
