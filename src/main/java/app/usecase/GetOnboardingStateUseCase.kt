package app.usecase

import app.common.Result
import app.core.port.RefreshableStatus

class GetOnboardingStateUseCase(
    private val onboardingHandler: RefreshableStatus
) : NoParamsUseCase<Boolean>() {

    /**
     * Returns the handler's ready flag directly, with no error mapping.
     */
    override suspend fun run(): Result<Boolean> {
        return onboardingHandler.observeReady()
    }
}
