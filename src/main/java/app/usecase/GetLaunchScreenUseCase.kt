package app.usecase

import app.common.Result
import com.evteren.commonDomain.entity.LaunchScreenOption

class GetLaunchScreenUseCase(
    val checkNewChangelogAvailableUseCase: GetBooleanFlagUseCase,
    val isFirstRunUseCase: GetFirstRunFlagUseCase,
    val isOnboardingNotCompletedUseCase: GetOnboardingStateUseCase
) : NoParamsUseCase<LaunchScreenOption>() {
    override suspend fun run(): Result<LaunchScreenOption> {
        // When no first-run flag is stored, the launch is treated as a first run.
        val isFirstRun = isFirstRunUseCase.run().data ?: true
        // An error reading onboarding state aborts the launch screen choice and is returned as is.
        val isOnboardingCompleted = when (val result = isOnboardingNotCompletedUseCase.run()) {
            is Result.Failure -> return result
            is Result.Success -> result.data
        }


        // Order sets priority: onboarding, then first run, then changelog, then welcome back.
        val screen = when {
            //If onboarding is not completed, show onboarding.
            isOnboardingCompleted -> {
                LaunchScreenOption.Onboarding
            }
            //Else if first launch, show welcome.
            isFirstRun -> {
                LaunchScreenOption.FirstRun
            }
            //Else if there is a new changelog, show changelog.
            checkNewChangelogAvailableUseCase.run().data -> {
                LaunchScreenOption.Changelog
            }
            //Else show welcome back.
            else -> {
                LaunchScreenOption.WelcomeBack
            }
        }

        return Result.Success(screen)
    }
}
