/*
 * Stateless reducer that returns whatever the state's decreasePosition() produces for the given
 * onboarding state.
 */
package app.onboarding

import com.evteren.featureOnboarding.ui.entity.OnboardingState

object DecreasePositionReducer : (OnboardingState) -> OnboardingState {

    override fun invoke(state: OnboardingState): OnboardingState {
        return state.decreasePosition()
    }

}
