/*
 * Holds OnboardingState for the onboarding screen and carries CompleteOnboardingUseCase. Its
 * companion object is a KoinMvRxViewModelFactory for this class.
 */
package com.evteren.featureOnboarding.ui

import app.usecase.CompleteOnboardingUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseFeatureViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import com.evteren.featureOnboarding.ui.entity.OnboardingState

class OnboardingViewModel(
    state: OnboardingState,
    val confirmCompletingOnboardingUseCase: CompleteOnboardingUseCase
) : BaseFeatureViewModel<OnboardingState>(state) {

    companion object : KoinMvRxViewModelFactory<OnboardingViewModel, OnboardingState>(
        OnboardingViewModel::class
    )
}
