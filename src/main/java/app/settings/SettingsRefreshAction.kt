/*
 * Ignores the state it receives and asks the owner's target view to redraw.
 */
package app.settings

import com.airbnb.mvrx.MvRxView as u
import com.airbnb.mvrx.MvRxState
import com.evteren.settings.ui.settings.SettingsFragment

class SettingsRefreshAction(private val owner: SettingsFragment.RefreshOwner) :
    Function1<MvRxState, Unit> {

    override fun invoke(state: MvRxState) {
        (owner.target as u)
            .postInvalidate()
    }
}
