package ui.shipping

import androidx.fragment.app.Fragment
import b.c.b.b0
import b.c.b.c
import b.c.b.j
import b.c.b.o0_2
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import kotlin.reflect.KClass
import unnamed.ClearStateAction

class PartsViewModelProvider(
    val fragment: Fragment,
    private val viewModelClass: KClass<PartsViewModel>,
    private val nameClass: KClass<PartsViewModel>
) : Function0<PartsViewModel> {

    /**
     * Requires a parent fragment, and a top-level fragment throws IllegalArgumentException.
     */
    override fun invoke(): PartsViewModel {

        var foundFragment = fragment.parentFragment

        if (foundFragment == null) {
            throw IllegalArgumentException("There is no parent fragment for ${fragment::class.java.simpleName}!")
        }

        val name = nameClass.java.name

        // Look for an existing view model in the parent fragments, walking up the hierarchy
        while (foundFragment != null) {
            // Ancestors are tried from the nearest outward. An o0_2 moves the search one level up,
            // and any other exception propagates.
            try {
                val viewModelContext =
                    j(fragment.requireActivity(), n0.s.a.a(fragment), foundFragment)
                val viewModel =
                    b0.a(b0.a, viewModelClass.java, PartsViewState::class.java, viewModelContext, name, true, null, 32) as PartsViewModel
                c.r(viewModel, fragment, null, ClearStateAction(0, this), 2, null)
                return viewModel
            } catch (e: o0_2) {
                foundFragment = foundFragment.parentFragment
            }
        }

        // None found: create the view model in the top-most parent fragment
        var parentNavFragment = fragment.parentFragment

        // The !! holds because a null parentFragment was rejected above. The loop stops at the
        // ancestor that has no parent.
        while (parentNavFragment!!.parentFragment != null)
            parentNavFragment = parentNavFragment.parentFragment

        // Example: for this fragment inside A inside B, the search tries A and then B, and if both
        // throw, the view model is created in B.
        val viewModelContext = j(fragment.requireActivity(), n0.s.a.a(fragment), parentNavFragment)
        val viewModel = b0.a(b0.a, viewModelClass.java, PartsViewState::class.java, viewModelContext, name, false, null, 48) as PartsViewModel
        c.r(viewModel, fragment, null, ClearStateAction(1, this), 2, null)
        return viewModel
    }
}
