/*
 * Click listener that hands its captured appointment to the drive callback given at construction;
 * the View argument plays no part in the result.
 */
package app.appointment.details;

import android.view.View;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DriveButtonListener implements View.OnClickListener {
    public final Function1 onDriveButtonClick;
    public final AppointmentItem appointmentItem;

    @Override
    public final void onClick(View view) {
        Function1 onDriveButtonClick = this.onDriveButtonClick;
        AppointmentItem appointmentItem = this.appointmentItem;
        // A null callback or appointment fails here with an exception, before invoke() is reached.
        Intrinsics.checkNotNullParameter(onDriveButtonClick, "$onDriveButtonClick");
        Intrinsics.checkNotNullParameter(appointmentItem, "$appointmentItem");
        onDriveButtonClick.invoke(appointmentItem);
    }

    /**
     * Both arguments are stored as they are, with no null check until the first click.
     */
    public DriveButtonListener(Function1 onDriveButtonClick, AppointmentItem appointmentItem) {
        this.onDriveButtonClick = onDriveButtonClick;
        this.appointmentItem = appointmentItem;
    }
}
