/*
 * Merges a picked hour and minute into a date and offset, then reports the result to the
 * TimePickerItemView as text. The stored view text is parsed as an OffsetDateTime. When parsing
 * works, that value's date and offset are kept; otherwise the picked time is set on currentTime.
 */
package app.report.editor;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.failure.AppException;
import app.result.Result;

import java.time.LocalTime;
import java.time.OffsetDateTime;

import kotlin.NoWhenBranchMatchedException;

/**
 * Implementation of OnTimeSetListener, which updates the provided original time with the given value.
 * */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final OffsetDateTime currentTime;
        public final String valueFromView;
        public final TimePickerItemView itemView;

        public TimeSetListener(OffsetDateTime offsetDateTime, String str,
                        TimePickerItemView timePickerItemView) {
            this.currentTime = offsetDateTime;
            this.valueFromView = str;
            this.itemView = timePickerItemView;
        }

        @Override // android.app.TimePickerDialog.OnTimeSetListener
        public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
            OffsetDateTime offsetDateTime = this.currentTime;
            // LocalTime.of zeroes the seconds and nanos, so picking 14:05 over 10:30:45 gives
            // 14:05:00 on currentTime's date and offset.
            LocalTime localTime = LocalTime.of(hour, minute);
            OffsetDateTime updatedTime = offsetDateTime.with(localTime);

            Result toParse;
            try {
                // Text that lacks an offset, or null, throws here and takes the failure path.
                OffsetDateTime parsedTime = OffsetDateTime.parse(this.valueFromView);
                toParse = new Result.Success<>(parsedTime);
            } catch (Exception e) {
                e.printStackTrace();
                toParse = new Result.Failure(new AppException.WrappedFailure(e));
            }
            if (toParse instanceof Result.Failure) {
                // an unparsable stored value keeps the picked time on the current date
            } else if (toParse instanceof Result.Success) {
                // LocalTime.from extracts the picked time, which replaces the parsed value's time
                // while its date and offset stay.
                updatedTime = ((OffsetDateTime) ((Result.Success) toParse).getData()).with(LocalTime.from(updatedTime));
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // toString yields ISO-8601 text that OffsetDateTime.parse can read back.
            this.itemView.notifyValueChanged(updatedTime.toString());
        }
    }
