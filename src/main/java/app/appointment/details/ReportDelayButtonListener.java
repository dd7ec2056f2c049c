/*
 * Click listener that forwards one captured appointment to the report-delay callback, the same
 * pattern as the contact and drive listeners in this package.
 */
package app.appointment.details;

import android.view.View;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ReportDelayButtonListener implements View.OnClickListener {
    public final Function1 onReportDelayButtonClick;
    public final AppointmentItem appointmentItem;

    @Override
    public final void onClick(View view) {
        Function1 onReportDelayButtonClick = this.onReportDelayButtonClick;
        AppointmentItem appointmentItem = this.appointmentItem;
        // Null checks run on every click, not at construction, so a listener built with nulls only
        // fails when tapped.
        Intrinsics.checkNotNullParameter(onReportDelayButtonClick, "$onReportDelayButtonClick");
        Intrinsics.checkNotNullParameter(appointmentItem, "$appointmentItem");
        onReportDelayButtonClick.invoke(appointmentItem);
    }

    public ReportDelayButtonListener(Function1 onReportDelayButtonClick, AppointmentItem appointmentItem) {
        this.onReportDelayButtonClick = onReportDelayButtonClick;
        this.appointmentItem = appointmentItem;
    }
}
