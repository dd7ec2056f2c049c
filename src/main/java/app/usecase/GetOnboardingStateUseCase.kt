package app.usecase

import app.core.port.RefreshableStatus
import kotlinx.coroutines.flow.Flow

class GetOnboardingStateUseCase(
    private val onboardingHandler: RefreshableStatus
) : NoParamsUseCase<Flow<Boolean>>() {

    /**
     * Returns the handler's ready flow directly, with no Result wrapping or error mapping.
     */
    override suspend fun run(): Flow<Boolean> {
        return onboardingHandler.observeReady()
    }
}
