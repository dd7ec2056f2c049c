package app.usecase

import app.core.port.StatusSource
import kotlinx.coroutines.flow.Flow

class GetFirstRunFlagUseCase(
    private val firstRunHandler: StatusSource
) : NoParamsUseCase<Flow<Boolean>>() {

    /**
     * Returns the handler's flow directly, with no Result wrapping or error mapping.
     */
    override suspend fun run(): Flow<Boolean> {
        return firstRunHandler.observeOnline()
    }
}
