package app.talnovex.items

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.featureParts.ui.addPartUsageInfo.view.AddPartUsageInfoFragment.CreateViewModel

/**
 * Ignores the state; the controller cast throws ClassCastException unless it is u.
 */
class AddPartUsageInfoRefreshAction(private val owner: CreateViewModel) :
        Function1<MvRxState, Unit> {
    override fun invoke(it: MvRxState) {
        (owner.controller as u).i()
    }
}
