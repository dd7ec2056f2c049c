/*
 * Registers onboarding dependencies with Koin. The use case is a factory, so each request gets a
 * new instance. The ViewModel receives its OnboardingState as a parameter at injection time.
 */
package app.onboarding.di

import app.usecase.CompleteOnboardingUseCase
import com.evteren.featureOnboarding.ui.OnboardingViewModel
import com.evteren.featureOnboarding.ui.entity.OnboardingState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With override enabled, these definitions may replace earlier ones for the same types.
 */
val OnboardingModule = module(createdAtStart = false, override = true) {

    // Onboarding UseCases.
    factory { CompleteOnboardingUseCase(get()) }

    // ViewModels
    viewModel { (state: OnboardingState) ->
        OnboardingViewModel(state, get())
    }
}
