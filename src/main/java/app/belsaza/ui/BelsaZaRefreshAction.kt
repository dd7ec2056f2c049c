package app.belsaza.ui

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.featureParts.ui.belsaZa.BelsaZaFragment.RefreshViewModel

/**
 * Ignores the state; the controller cast throws ClassCastException unless it is u.
 */
class BelsaZaRefreshAction(private val owner: RefreshViewModel) :
        Function1<MvRxState, Unit> {
    override fun invoke(it: MvRxState) {
        (owner.controller as u).i()
    }
}
