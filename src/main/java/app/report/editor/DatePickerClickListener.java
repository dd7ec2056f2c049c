package app.report.editor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.evteren.fieldserviceapp.R;

import java.time.OffsetDateTime;

/**
 * Opens a date picker on the stored date (today when the stored value is not an offset
 * date-time) and reports the picked date, keeping the stored time of day and offset.
 */
public final class DatePickerClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final DatePickerItemView itemView;
    public final String valueFromView;

    public DatePickerClickListener(DatePickerItemView datePickerItemView, String str) {
        this.itemView = datePickerItemView;
        this.valueFromView = str;
    }

    private OffsetDateTime currentDate() {
        try {
            return OffsetDateTime.parse(this.valueFromView);
        } catch (Exception e) {
            return OffsetDateTime.now();
        }
    }

    @Override
    public final void onClick(View view) {
        OffsetDateTime current = currentDate();
        // DatePickerDialog counts months from 0.
        new DatePickerDialog(this.itemView.getContext(), R.style.ReportDateAndTimePickerStyle, this,
                current.getYear(), current.getMonthValue() - 1, current.getDayOfMonth()).show();
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        OffsetDateTime picked = currentDate().withYear(year).withMonth(month + 1).withDayOfMonth(dayOfMonth);
        this.itemView.notifyValueChanged(picked.toString());
    }
}
