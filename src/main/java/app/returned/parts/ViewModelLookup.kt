/*
 * Finds the PartsViewModel held by an ancestor of a given fragment and subscribes that fragment to
 * it. Ancestors are searched upward from the direct parent for an existing instance. If none has
 * one, the instance is obtained on the topmost ancestor instead. The key comes from the class name
 * passed in, so lookups with the same class share one instance per owner.
 */
package app.returned.parts

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import kotlin.reflect.KClass
import unnamed.ResetStateAction

class ViewModelLookup(
    val fragment: Fragment,
    private val viewModelClass: KClass<PartsViewModel>,
    viewModelKClass: KClass<*>
) : () -> PartsViewModel {

    private val keyFactory: String = viewModelKClass.java.name

    override fun invoke(): PartsViewModel {
        // A fragment with no parent fails at once, which also guarantees that the later
        // currentFragment!! has a value.
        var currentFragment: Fragment? = fragment.parentFragment
            ?: throw IllegalArgumentException("There is no parent fragment for ${fragment.javaClass.simpleName}!")
        while (currentFragment != null) {
            // Each ancestor is tried in turn, starting from the direct parent; a missing view model moves the
            // search one level up.
            try {
                // An IllegalStateException from this lookup is treated as no instance at this
                // level, and the search moves on to the next ancestor.
                val viewModel = MvRxViewModelProvider.get(
                    viewModelClass.java,
                    PartsViewState::class.java,
                    FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), currentFragment),
                    keyFactory,
                    true
                )
                viewModel.subscribe(
                    fragment,
                    subscriber = { ResetStateAction(0, this).invoke(it) }
                )
                return viewModel as PartsViewModel
            } catch (e: IllegalStateException) {
                currentFragment = currentFragment.parentFragment
                continue
            }
        }

        // Fall back to top level.
        currentFragment = fragment.parentFragment
        // Walks up to the root ancestor; for a parent P inside Q, where Q has no parent, the owner
        // becomes Q.
        while (currentFragment?.parentFragment != null) {
            currentFragment = currentFragment.parentFragment
        }

        val activity = fragment.requireActivity()
        val fragmentArgs = fragment._fragmentArgsProvider()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            PartsViewState::class.java,
            FragmentViewModelContext(activity, fragmentArgs, currentFragment!!),
            keyFactory,
            false
        )
        viewModel.subscribe(
            fragment,
            subscriber = { ResetStateAction(1, this).invoke(it) }
        )
        return viewModel as PartsViewModel
    }
}
