/*
 * Redraws the fragment's target view for any state; the cast fails unless the target is an
 * MvRxView.
 */
package sync.ui

import com.airbnb.mvrx.MvRxView as u
import com.airbnb.mvrx.MvRxState
import com.evteren.featureSynchronizationUi.SynchronizationFragment.ViewModelInitializer

class SyncRefreshAction(
    val fragment: ViewModelInitializer
) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        (fragment.target as u).postInvalidate()
    }
}
