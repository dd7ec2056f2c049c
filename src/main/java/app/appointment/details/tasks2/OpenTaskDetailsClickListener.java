package app.appointment.details.tasks2;

import android.view.View;

import com.airbnb.mvrx.StateContainerKt;
import com.evteren.appointment.ui.details.tasks.TaskFragment;

/**
 * Click handler that passes the fragment's appointment state view model and a new
 * AppointmentStateRouter, built from the same fragment, to withState.
 */
public final class OpenTaskDetailsClickListener implements View.OnClickListener {
    public final TaskFragment fragment;

    public OpenTaskDetailsClickListener(TaskFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        TaskFragment taskFragment = this.fragment;
        StateContainerKt.withState(taskFragment.getAppointmentStateViewModel(), new AppointmentStateRouter(taskFragment, taskFragment));
    }
}
