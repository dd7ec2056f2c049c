package app.launch.options

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.login.ui.state.ShowChangelogAction
import app.login.ui.state.ShowWelcomeMessageAction
import app.selvilix.ContentState
import com.evteren.commonDomain.entity.LaunchScreenOption
import com.evteren.fieldserviceapp.R

/**
 * Launch screen state holding the launch option to show and the user name it is shown for.
 * [LaunchScreenNoop] stands for no launch screen option.
 */
class LaunchScreenParams(
        val launchOptions: LaunchScreenOption,
        val userName: String
) : ContentState.ErrorState() {

    /**
     * Keys are class simple names, and simpleName is nullable, hence String?. Look up with the
     * option's simpleName. The WelcomeBack factory ignores the user name it is given.
     */
    companion object {
        /** Navigation factories keyed by the simple name of the launch screen option class. */
        val optionFactories: Map<String?, (String) -> NavDirections> = mapOf(
                LaunchScreenOption.Changelog::class.simpleName to { username -> ShowChangelogAction(username) },
                LaunchScreenOption.WelcomeBack::class.simpleName to { _ -> ActionOnlyNavDirections(R.id.showWelcomeBackMessage) },
                LaunchScreenOption.FirstRun::class.simpleName to { username -> ShowWelcomeMessageAction(username) }
        )
    }
}
