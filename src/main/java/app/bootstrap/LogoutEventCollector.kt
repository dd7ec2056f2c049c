/*
 * Passes a flow of consumable menu events to a downstream collector and turns a Hidden menu state
 * into a logout. The emitter tells the activity's view model that the token expired, clears the
 * main graph from the back stack and opens the logout prompt through a deep link. Every value is
 * re-emitted afterwards.
 */
package app.bootstrap

import android.net.Uri
import app.auth.TokenExpiryCallback
import app.navigation.MenuState
import app.selvilix.ConsumableContent
import com.evteren.fieldserviceapp.MainActivity
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutEventCollector(
    private val flow: Flow<ConsumableContent>,
    private val activity: MainActivity,
) {
    suspend fun collect(collector: FlowCollector<ConsumableContent>) {
        flow.collect(
            LogoutEventEmitter(
                collector = collector,
                activity = activity,
            )
        )
    }

    class LogoutEventEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val activity: MainActivity,
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            val menuState = value.content as? MenuState
            if (menuState is MenuState.Hidden) {
                val menuVisibility = value.getContentIfNotHandled() as MenuState.Hidden?
                if (menuVisibility != null) {
                    (activity.viewModelLazy.value as TokenExpiryCallback).onExpired()

                    // This throws when the activity has no navigation controller, after onExpired
                    // has already run.
                    val navController = activity.navigationFacilitator.navController
                        ?: throw IllegalArgumentException("Required value was null.".toString())

                    // Passing true pops nav_main itself along with everything above it, so the
                    // prompt opens on a cleared stack.
                    navController.popBackStack(
                        R.id.nav_main,
                        true
                    )

                    val deepLink = Uri.parse("fieldcode://logoutPrompt")
                    navController.navigate(deepLink)
                }
            }
            collector.emit(value)
        }
    }
}
