/*
 * Resolves the TaskViewModel for a nested fragment and prefers an instance already held by an
 * ancestor. It walks up the parents from the nearest one, asks MvRx for an existing view model
 * under the class-name key, and subscribes the fragment with RefreshStateAction(0, …) on the first
 * match. If no ancestor holds one, it creates the view model in the top-most parent and subscribes
 * with RefreshStateAction(1, …). The suppression allows access to MvRx's internal
 * _fragmentArgsProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.appointment.details.tasks

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx._fragmentArgsProvider
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import unnamed.RefreshStateAction
import kotlin.reflect.KClass

class TaskViewModelLazy(
    val fragment: Fragment,
    private val viewModelClass: KClass<TaskViewModel>,
    private val viewModelKey: KClass<TaskViewModel>
) : Function0<TaskViewModel> {

    override fun invoke(): TaskViewModel {
        // A fragment without a parent fails at once with IllegalArgumentException, so this lazy
        // only works for child fragments.
        var parent: Fragment? = fragment.parentFragment ?: throw IllegalArgumentException(
            "There is no parent fragment for ${fragment::class.java.simpleName}!"
        )

        val key = viewModelKey.java.name
        // Look for an existing view model in the parent fragments first
        while (parent != null) {
            try {
                // The final true asks only for an existing view model, and the provider throws
                // ViewModelDoesNotExistException instead of creating one.
                return MvRxViewModelProvider.get(
                    viewModelClass.java,
                    TaskViewState::class.java,
                    FragmentViewModelContext(
                        fragment.requireActivity(),
                        fragment._fragmentArgsProvider(),
                        parent
                    ),
                    key,
                    true
                ).apply {
                    subscribe(
                        fragment,
                        subscriber = RefreshStateAction(0, this@TaskViewModelLazy)
                    )
                }
            } catch (e: ViewModelDoesNotExistException) {
                // Once parent becomes null the loop ends and control falls through to creation.
                parent = parent.parentFragment
            }
        }

        // None found: create it in the top-most parent fragment
        return MvRxViewModelProvider.get(
            viewModelClass.java,
            TaskViewState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment.run {
                    var root = this.parentFragment
                    while (root?.parentFragment != null) {
                        root = root.parentFragment
                    }
                    // root ends at the ancestor that has no parent, and the !! cannot fail because
                    // the earlier check ensured a parent exists.
                    root!!
                }
            ),
            viewModelKey.java.name
        ).apply {
            subscribe(
                fragment,
                subscriber = RefreshStateAction(1, this@TaskViewModelLazy)
            )
        }
    }
}
