/*
 * Resolves a TaskViewModel shared by a fragment's ancestors. It walks up from the nearest parent
 * and asks MvRxViewModelProvider for an existing model under the class-name key in each one. Only
 * if none has one does it create the model in the topmost ancestor. Either way it subscribes the
 * fragment, so each state change posts an invalidate. The suppression is what gives access to
 * MvRx's internal _fragmentArgsProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.appointment.details.tasks

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx._fragmentArgsProvider
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import kotlin.reflect.KClass

// Looks for an existing view model in the parent fragments, else creates one in the topmost parent.
class TaskViewModelProvider(private val fragment: Fragment, private val modelClass: KClass<TaskViewModel>, private val nameClass: KClass<TaskViewModel>) : () -> TaskViewModel {
  override fun invoke(): TaskViewModel {
    // A fragment with no parent fails here, before any lookup.
    val parent = fragment.parentFragment ?: throw IllegalArgumentException("There is no parent fragment for ${fragment.javaClass.simpleName}!")
    val key = nameClass.java.name
    var candidate: Fragment? = parent
    while (candidate != null) {
      try {
        // With forExistingViewModel = true, a missing model throws ViewModelDoesNotExistException
        // instead of being created, and the catch turns that into a step up.
        val vm = MvRxViewModelProvider.get(
          modelClass.java,
          TaskViewState::class.java,
          FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), candidate),
          key,
          forExistingViewModel = true
        )
        // The fragment must implement MvRxView, or the cast throws when the subscriber runs.
        vm.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return vm
      } catch (e: ViewModelDoesNotExistException) {
        // continue traversing
      }
      candidate = candidate.parentFragment
    }
    // Example: for grandparent > parent > fragment with no model found, top ends as grandparent.
    var top = parent
    while (top.parentFragment != null) {
      top = top.parentFragment!!
    }
    val vm2 = MvRxViewModelProvider.get(
      modelClass.java,
      TaskViewState::class.java,
      FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), top),
      nameClass.java.name,
      forExistingViewModel = false
    )
    vm2.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
    return vm2
  }
}
