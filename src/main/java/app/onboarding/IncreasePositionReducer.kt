/*
 * Stateless reducer that returns whatever the state's increasePosition() produces for the given
 * onboarding state.
 */
package app.onboarding

import com.evteren.featureOnboarding.ui.entity.OnboardingState

object IncreasePositionReducer : (OnboardingState) -> OnboardingState {

    override fun invoke(state: OnboardingState): OnboardingState {
        return state.increasePosition()
    }

}
