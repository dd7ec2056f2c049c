/*
 * Creates a fresh JalneRiaFragment on each call, with the task fragment's ticket UUID stored under
 * Task_ID.
 */
package app.appointment.details.tasks2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.jalneria.pager.JalneRiaFragment
import com.evteren.appointment.ui.details.tasks.TaskFragment

class TaskDetailFragmentFactory(
    private val taskFragment: TaskFragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return JalneRiaFragment().apply {
            // A null ticketUUID stores null under the key, and a malformed one makes
            // UUID.fromString throw.
            arguments =
                Bundle().apply { putSerializable("Task_ID", taskFragment.args.ticketUUID?.let(java.util.UUID::fromString)) }
        }
    }
}
