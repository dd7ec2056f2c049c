/*
 * Passes a flow of consumable menu events through to a downstream collector and acts on visibility
 * requests along the way. Each value goes through an emitter. When the value carries a visibility
 * state, the emitter shows or hides the activity's bottom navigation, then re-emits the value
 * unchanged.
 */
package app.bootstrap

import app.navigation.MenuState
import app.selvilix.ConsumableContent
import app.ui.extensions.setVisibleOrGone
import com.evteren.commonUi.custom.FSABottomNavigation
import com.evteren.fieldserviceapp.MainActivity
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomNavEventCollector(
    private val flow: Flow<ConsumableContent>,
    private val activity: MainActivity,
) {

    suspend fun collect(collector: FlowCollector<ConsumableContent>) {
        flow.collect(
            BottomNavEventEmitter(
                collector = collector,
                activity = activity,
            )
        )
    }

    class BottomNavEventEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val activity: MainActivity,
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            val menuState = value.content as? MenuState
            if (menuState is MenuState.MenuVisibility) {
                (value.getContentIfNotHandled() as MenuState.MenuVisibility?)?.shouldVisible?.let {
                    activity.findViewById<FSABottomNavigation>(R.id.viewBottomNavigation).setVisibleOrGone(it)
                }
            }
            // Every value is forwarded, whether or not it changed the navigation bar.
            collector.emit(value)
        }
    }
}
