/*
 * Callback that ignores the state it receives and reloads the initializer's view model, cast to
 * ChangelogViewModel2.
 */
package app.appointment.map.listeners

import app.common.util.ChangelogViewModel2
import com.airbnb.mvrx.MvRxState
import com.evteren.appointment.ui.map.MapFragment

class ReloadOnErrorLambda(val source: MapFragment.ViewModelInitializer) :
    (MvRxState) -> Unit {
    override fun invoke(it: MvRxState) {
        (source.viewModel as ChangelogViewModel2).reload()
    }
}
