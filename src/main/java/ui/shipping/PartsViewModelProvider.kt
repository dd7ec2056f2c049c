package ui.shipping

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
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
            // Ancestors are tried from the nearest outward. A missing view model moves the search one level up,
            // and any other exception propagates.
            try {
                val viewModelContext =
                    FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), foundFragment)
                val viewModel =
                    MvRxViewModelProvider.get(viewModelClass.java, PartsViewState::class.java, viewModelContext, name, true)
                viewModel.subscribe(fragment, subscriber = { ClearStateAction(0, this).invoke(it) })
                return viewModel
            } catch (e: IllegalStateException) {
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
        val viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), parentNavFragment)
        val viewModel = MvRxViewModelProvider.get(viewModelClass.java, PartsViewState::class.java, viewModelContext, name, false)
        viewModel.subscribe(fragment, subscriber = { ClearStateAction(1, this).invoke(it) })
        return viewModel
    }
}
