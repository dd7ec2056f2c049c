/*
 * Picks the start screen from a launch-screen Result. It then installs a freshly inflated nav_main
 * graph, with that start, on the facilitator's NavController.
 */
package app.navigation

import androidx.navigation.NavController
import app.common.Result
import com.evteren.commonDomain.entity.LaunchScreenOption
import com.evteren.fieldserviceapp.R
import com.evteren.fieldserviceapp.navigation.NavigationFacilitator

class StartDestinationNavigator(
    private val facilitator: NavigationFacilitator,
    private val welcomeBack: Boolean
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        // welcomeBack wins over the stored option: Success(Onboarding) opens nav_welcome_back when
        // welcomeBack is true and nav_onboarding when it is false; any other option, or a Failure,
        // opens nav_login.
        val startScreenId = when (result) {
            is Result.Success -> {
                // Throws ClassCastException if the success data is not a LaunchScreenOption.
                val startScreen = result.data as LaunchScreenOption
                when {
                    welcomeBack -> R.id.nav_welcome_back
                    startScreen == LaunchScreenOption.Onboarding -> R.id.nav_onboarding
                    else -> R.id.nav_login
                }
            }
            is Result.Failure -> {
                R.id.nav_login
            }
        }

        // Throws if the facilitator has no controller yet.
        val navController: NavController = requireNotNull(facilitator.navController)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_main)
        // Set before assigning, because assigning the graph navigates to its start destination.
        graph.setStartDestination(startScreenId)
        navController.graph = graph
    }

}
