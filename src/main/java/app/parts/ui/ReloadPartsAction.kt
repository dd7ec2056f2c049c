package app.parts.ui

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.featureParts.ui.PartsFragment

class ReloadPartsAction(initializer: PartsFragment.ViewModelInitializer) : (MvRxState) -> Unit {

    private val owner = initializer

    /**
     * Ignores the state; the owner's fragment must be a u or this throws.
     */
    override fun invoke(state: MvRxState) {
        (owner.fragment as u).i()
    }
}
