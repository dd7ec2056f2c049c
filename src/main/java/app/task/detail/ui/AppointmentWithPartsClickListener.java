package app.task.detail.ui;

import android.view.View;

import app.common.StringUtils;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AppointmentWithPartsClickListener implements View.OnClickListener {
    public final AppointmentHomeView generalView;
    public final AppointmentItem appointmentItem;

    public AppointmentWithPartsClickListener(AppointmentHomeView generalView, AppointmentItem appointmentItem) {
        this.generalView = generalView;
        this.appointmentItem = appointmentItem;
    }

    @Override
    public final void onClick(View p0) {
        // The removed flag is read from the view's current item on every click, not when the
        // listener was created.
        if (generalView.getAppointmentWithPartsCountItem().getAppointmentItem().getRemoved()) {
            // The click is not forwarded while the flag is set.
            int unusedValue = StringUtils.UNSET;
        } else {
            // Only appointments not removed reach the callback, and only if one is set.
            Function1<AppointmentItem, Unit> onAppointmentClick = generalView.getOnAppointmentClick();
            if (onAppointmentClick != null) {
                onAppointmentClick.invoke(appointmentItem);
            }
        }
    }
}
