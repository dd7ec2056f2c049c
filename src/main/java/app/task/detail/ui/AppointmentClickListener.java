/*
 * Forwards a tap to the appointment callback of an AppointmentItemView, passing the item given to
 * the constructor. The callback is looked up on every click, so one set or cleared later, for
 * example by an unbind, takes effect at once.
 */
package app.task.detail.ui;

import android.view.View;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AppointmentClickListener implements View.OnClickListener {
    public final AppointmentItemView detailView;
    public final AppointmentItem appointmentItem;

    public AppointmentClickListener(AppointmentItemView detailView, AppointmentItem appointmentItem) {
        this.detailView = detailView;
        this.appointmentItem = appointmentItem;
    }

    @Override
    public final void onClick(View p0) {
        Function1<AppointmentItem, Unit> onAppointmentClick = detailView.getOnAppointmentClick();
        // Without a callback the tap does nothing.
        if (onAppointmentClick != null) {
            onAppointmentClick.invoke(appointmentItem);
        }
    }
}
