/*
 * Ignores the new state and posts an invalidate on the provider's fragment, which must be an
 * MvRxView.
 */
package app.appointment.details.tasks

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class TasksListRetryCallback(private val lazyRef: TasksListViewModelProvider) : (MvRxState) -> Unit {
  override fun invoke(it: MvRxState) {
    (lazyRef.fragment as MvRxView).postInvalidate()
  }
}
