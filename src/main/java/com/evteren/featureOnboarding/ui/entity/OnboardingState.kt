/*
 * Immutable MvRx state for the onboarding pager: a list of steps, five by default, and the index
 * of the selected one. increasePosition and decreasePosition return copies with the index clamped
 * to the list bounds, and currentStep reads the step at that index.
 */
package com.evteren.featureOnboarding.ui.entity

import com.airbnb.mvrx.MvRxState
import com.evteren.fieldserviceapp.R
import kotlin.math.max
import kotlin.math.min

/**
 * In the defaults only the first step hides the left arrow, and only the last step hides the right
 * arrow and uses get_started_button instead of skip_button.
 */
data class OnboardingState(
    val items: List<OnboardingStep> = listOf(
        OnboardingStep(
            primaryText = R.string.onboard_primary_text_step_1,
            secondaryText = R.string.onboard_secondary_text_step_1,
            photo = R.drawable.img_onboarding_01,
            isLeftArrowVisible = false,
            isRightArrowVisible = true,
            onboardingText = R.string.skip_button
        ),
        OnboardingStep(
            primaryText = R.string.onboard_primary_text_step_2,
            secondaryText = R.string.onboard_secondary_text_step_2,
            photo = R.drawable.img_onboarding_02,
            isLeftArrowVisible = true,
            isRightArrowVisible = true,
            onboardingText = R.string.skip_button
        ),
        OnboardingStep(
            primaryText = R.string.onboard_primary_text_step_3,
            secondaryText = R.string.onboard_secondary_text_step_3,
            photo = R.drawable.img_onboarding_03,
            isLeftArrowVisible = true,
            isRightArrowVisible = true,
            onboardingText = R.string.skip_button
        ),
        OnboardingStep(
            primaryText = R.string.onboard_primary_text_step_4,
            secondaryText = R.string.onboard_secondary_text_step_4,
            photo = R.drawable.img_onboarding_04,
            isLeftArrowVisible = true,
            isRightArrowVisible = true,
            onboardingText = R.string.skip_button
        ),
        OnboardingStep(
            primaryText = R.string.onboard_primary_text_step_5,
            secondaryText = R.string.onboard_secondary_text_step_5,
            photo = R.drawable.img_onboarding_05,
            isLeftArrowVisible = true,
            isRightArrowVisible = false,
            onboardingText = R.string.get_started_button
        )
    ),
    val selectedPagePosition: Int = 0
) : MvRxState {

    // This needs a non-empty items list and an index within its range, or the lookup throws.
    val currentStep: OnboardingStep
        get() {
            return items[selectedPagePosition]
        }

    // Example: at position 4 with 5 items, min(5, 4) keeps it at 4. With an empty list the result
    // would be min(1, -1) = -1.
    fun increasePosition(): OnboardingState = copy(
        selectedPagePosition = min(
            selectedPagePosition + 1,
            items.size - 1
        )
    )

    // Example: at position 0, max(-1, 0) keeps the index at 0.
    fun decreasePosition(): OnboardingState = copy(
        selectedPagePosition = max(
            selectedPagePosition - 1,
            0
        )
    )
}
