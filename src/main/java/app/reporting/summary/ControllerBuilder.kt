package app.reporting.summary

import androidx.fragment.app.Fragment
import app.ui.viewmodel.BaseMvRxViewModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

/**
 * Model building step of an EpoxyController that reads the current states of two view models and
 * hands them to build; it builds nothing once the fragment's view is gone.
 */
class ControllerBuilder<A : MvRxState, B : MvRxState>(
    private val fragment: Fragment,
    private val firstViewModel: BaseMvRxViewModel<A>,
    private val secondViewModel: BaseMvRxViewModel<B>,
    private val build: (EpoxyController, A, B) -> Unit
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        if (fragment.view == null || fragment.isRemoving) return
        withState(firstViewModel, secondViewModel) { first, second ->
            build(controller, first, second)
        }
    }
}
