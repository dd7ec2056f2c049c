/*
 * Click listener holding a fragment and one appointment, both fixed at construction.
 */
package app.appointment.details.tasks;

import android.view.View;

import app.ui.FieldServiceExtensionsKt;

import com.evteren.appointment.entity.task.AppointmentItem;
import com.evteren.appointment.ui.details.tasks.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the delay report dialog for the captured appointment through
 * FieldServiceExtensionsKt.showDelayReportDialog, using a SendTaskInfoFunction built over the
 * fragment's task view model.
 */
public final class StartTaskClickListener implements View.OnClickListener {
    public final InfoFragment fragment;
    public final AppointmentItem appointmentItem;

    @Override
    public final void onClick(View view) {
        InfoFragment fragment = this.fragment;
        AppointmentItem appointmentItem = this.appointmentItem;
        // Both captured references are null-checked on every click before any work starts.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(appointmentItem, "$appointmentItem");
        // A new SendTaskInfoFunction is made per click, wrapping whatever task view model the
        // fragment returns at that moment.
        TaskViewModel model = fragment.getTaskViewModel();
        // The fragment itself is the receiver, so the dialog is shown from it with the appointment
        // passed alongside.
        FieldServiceExtensionsKt.showDelayReportDialog(fragment, new SendTaskInfoFunction(model), appointmentItem);
    }

    public StartTaskClickListener(InfoFragment fragment, AppointmentItem appointmentItem) {
        this.fragment = fragment;
        this.appointmentItem = appointmentItem;
    }
}
