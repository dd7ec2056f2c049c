/*
 * Ignores the MvRxState it is given and invalidates the ListenerQ changelog view model, throwing
 * if that is not a ChangelogViewModel2.
 */
package app.appointment.details.tasks2

import app.changelog.ChangelogViewModel2
import com.airbnb.mvrx.MvRxState
import com.evteren.appointment.ui.details.tasks.TaskFragment

class TaskFragmentListenerQ(
    private val listener: TaskFragment.ListenerQ
) : (MvRxState) -> Unit {
    override fun invoke(stateListener: MvRxState) {
        (listener.changelogViewModel as ChangelogViewModel2).invalidate()
    }
}
