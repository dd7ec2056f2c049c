package app.changelog

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.login.ui.changelog.ChangelogFragment

/**
 * Asks [fragment] to redraw, whatever state it is given.
 */
class ChangelogReloadAction(
        private val fragment: ChangelogFragment
) : (MvRxState) -> Unit {
    /**
     * The given state is ignored.
     */
    override fun invoke(it: MvRxState) {
        (fragment as MvRxView).postInvalidate()
    }
}
