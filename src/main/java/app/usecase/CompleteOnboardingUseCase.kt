/*
 * Resets the onboarding status handler and returns Success; any exception from the reset goes to
 * ErrorRegistry.handleErrorOrThrow, whose result becomes the Failure.
 */
package app.usecase

import app.common.Result
import app.core.port.RefreshableStatus
import com.evteren.commonDomain.error.ErrorRegistry

class CompleteOnboardingUseCase(
    private val onboardingHandler: RefreshableStatus
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        return try {
            onboardingHandler.reset()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }
}
