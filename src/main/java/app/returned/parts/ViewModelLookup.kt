package app.returned.parts

import androidx.fragment.app.Fragment
import b.c.b.b0
import b.c.b.j
import b.c.b.o0_2
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import kotlin.reflect.KClass
import unnamed.ResetStateAction

class ViewModelLookup(
    private val fragment: Fragment,
    private val viewModelClass: KClass<*>,
    viewModelKClass: KClass<*>
) : () -> PartsViewModel {

    /**
     * The class name serves as the key on both lookup paths below.
     */
    private val keyFactory: String = viewModelKClass.java.name

    override fun invoke(): PartsViewModel {
        // A fragment with no parent fails at once, before any ancestor is tried.
        var currentFragment: Fragment? = fragment.parentFragment
            ?: throw IllegalArgumentException("There is no parent fragment for ${fragment.javaClass.simpleName}!")
        while (currentFragment != null) {
            // Each ancestor is tried in turn, starting from the direct parent; an o0_2 moves the
            // search one level up.
            try {
                val viewModel = b0.a(
                    viewModelClass.java,
                    PartsViewState::class.java,
                    j(fragment.requireActivity(), n0.s.a.a(fragment), currentFragment),
                    keyFactory,
                    true
                )
                viewModel.r(
                    fragment,
                    subscriber = ResetStateAction(0, this)
                )
                return viewModel as PartsViewModel
            } catch (e: o0_2) {
                currentFragment = currentFragment.parentFragment
                continue
            }
        }

        // Fall back to top level.
        currentFragment = fragment.parentFragment
        // If no ancestor succeeded, the topmost fragment is used, and the final true flag is
        // omitted.
        while (currentFragment?.parentFragment != null) {
            currentFragment = currentFragment.parentFragment
        }

        val activity = fragment.requireActivity()
        val fragmentArgs = n0.s.a.a(fragment)
        val viewModel = b0.a(
            viewModelClass.java,
            PartsViewState::class.java,
            j(activity, fragmentArgs, currentFragment!!),
            keyFactory
        )
        viewModel.r(
            fragment,
            subscriber = ResetStateAction(1, this)
        )
        return viewModel as PartsViewModel
    }
}
