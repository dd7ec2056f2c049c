/*
 * Suspend lambda object that ignores its scope and runs the view model's
 * confirm-completing-onboarding use case.
 */
package app.onboarding

import com.evteren.featureOnboarding.ui.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class ConfirmCompletingOnboarding(
    private val viewModel: OnboardingViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.confirmCompletingOnboardingUseCase.run()
    }

}
