package app.changelog

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.login.ui.changelog.ChangelogFragment

/**
 * Calls [u.i] on the view model held by [fragment], whatever state it is given.
 */
class ChangelogReloadAction(
        private val fragment: ChangelogFragment.ChangelogViewModelFactory
) : (MvRxState) -> Unit {
    /**
     * The given state is ignored. The cast throws if viewModel is not a u.
     */
    override fun invoke(it: MvRxState) {
        (fragment.viewModel as u).i()
    }
}
