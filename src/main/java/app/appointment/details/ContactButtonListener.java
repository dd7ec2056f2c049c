/*
 * Click listener that passes a fixed appointment to a caller-supplied callback. Both are captured
 * at construction and never change afterward, and the clicked view plays no part.
 */
package app.appointment.details;

import android.view.View;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ContactButtonListener implements View.OnClickListener {
    public final Function1 onContactButtonClick;
    public final AppointmentItem appointmentItem;

    @Override
    public final void onClick(View view) {
        Function1 onContactButtonClick = this.onContactButtonClick;
        AppointmentItem appointmentItem = this.appointmentItem;
        // Both captured values are checked before the call, so a null callback or appointment
        // makes the click throw instead of invoking anything.
        Intrinsics.checkNotNullParameter(onContactButtonClick, "$onContactButtonClick");
        Intrinsics.checkNotNullParameter(appointmentItem, "$appointmentItem");
        onContactButtonClick.invoke(appointmentItem);
    }

    public ContactButtonListener(Function1 onContactButtonClick, AppointmentItem appointmentItem) {
        this.onContactButtonClick = onContactButtonClick;
        this.appointmentItem = appointmentItem;
    }
}
