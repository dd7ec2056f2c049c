package app.appointment.details.tasks2;

import android.view.View;

import com.airbnb.mvrx.StateContainerKt;
import com.evteren.appointment.ui.details.tasks.TaskFragment;

/**
 * Same shape as the details listener, but it hands withState an AppointmentStateFallbackRouter
 * built from the same fragment.
 */
public final class OpenTaskHistoryClickListener implements View.OnClickListener {
    public final TaskFragment fragment;

    public OpenTaskHistoryClickListener(TaskFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        TaskFragment taskFragment = this.fragment;
        StateContainerKt.withState(taskFragment.getAppointmentStateViewModel(), new AppointmentStateFallbackRouter(taskFragment, taskFragment));
    }
}
