/*
 * Opens a time picker on click, styled with ReportDateAndTimePickerStyle. It starts at the hour
 * and minute of the captured OffsetDateTime and follows the device's 12 or 24 hour setting. The
 * picked time goes to a TimeSetListener built from the same time, the stored text and the item
 * view.
 */
package app.report.editor;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;

import com.evteren.fieldserviceapp.R;

import java.time.OffsetDateTime;

public final class TimePickerClickListener implements View.OnClickListener {
    public final OffsetDateTime currentTime;
    public final String valueFromView;
    public final TimePickerItemView itemView;

    public TimePickerClickListener(TimePickerItemView timePickerItemView, String str,
                            OffsetDateTime offsetDateTime) {
        this.itemView = timePickerItemView;
        this.valueFromView = str;
        this.currentTime = offsetDateTime;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TimePickerItemView timePickerItemView = this.itemView;
        String str = this.valueFromView;
        OffsetDateTime currentTime = this.currentTime;
        // A new dialog is built on each click, and it always starts from the time that was fixed
        // when this listener was made.
        new TimePickerDialog(timePickerItemView.getContext(), R.style.ReportDateAndTimePickerStyle,
                new TimeSetListener(currentTime, str, timePickerItemView), currentTime.getHour(),
                currentTime.getMinute(), DateFormat.is24HourFormat(timePickerItemView.getContext())).show();
    }
}
