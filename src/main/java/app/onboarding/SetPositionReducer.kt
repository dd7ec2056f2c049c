/*
 * Reducer that copies the state with selectedPagePosition set to the position fixed at
 * construction; all other fields stay as they were.
 */
package app.onboarding

import com.evteren.featureOnboarding.ui.entity.OnboardingState

class SetPositionReducer(private val position: Int) : (OnboardingState) -> OnboardingState {

    override fun invoke(state: OnboardingState): OnboardingState {
        return state.copy(selectedPagePosition = position)
    }

}
