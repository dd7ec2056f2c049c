package app.landetra.options.ui

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.featureParts.ui.landeTra.view.ViewModelInitializer

class LandeTraNavigateBack(private val fragmentHolder: ViewModelInitializer) :
    (MvRxState) -> Unit {
    /**
     * The state is ignored; route must be a u or the cast throws.
     */
    override fun invoke(s: MvRxState) {
        (fragmentHolder.route as u).i()
    }
}
