package app.appointment.details.tasks2;

import android.view.View;

import com.evteren.appointment.ui.details.tasks.TaskFragment;

/**
 * Click handler that passes the fragment's N0() result and a new AppointmentStateRouter, built
 * from the same fragment, to n0.s.a.z.
 */
public final class OpenTaskDetailsClickListener implements View.OnClickListener {
    public final TaskFragment fragment;

    public OpenTaskDetailsClickListener(TaskFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        TaskFragment taskFragment = this.fragment;
        n0.s.a.z(taskFragment.N0(), new AppointmentStateRouter(taskFragment, taskFragment));
    }
}
