/*
 * Fills an Epoxy controller with one onboarding step model per state item, in list order, with
 * each item bound as that model's data.
 */
package app.onboarding

import app.onboarding.view.OnboardingStepViewModel_
import com.airbnb.epoxy.EpoxyController
import com.evteren.featureOnboarding.ui.entity.OnboardingState

object OnboardingStepsBuilder : (EpoxyController, OnboardingState) -> Unit {

    override fun invoke(controller: EpoxyController, state: OnboardingState) {
        // The list index is the model id, so ids are unique within one build but follow position,
        // not item identity.
        state.items.forEachIndexed { i, item ->
            controller.add(
                OnboardingStepViewModel_()
                    .id(i)
                    .data(item)
            )
        }
    }
}
