/*
 * On confirm, merges the dialog's two picker values into one number, reports it to the dialog's
 * listener and then closes the dialog.
 */
package app.report.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final NumberPickerDialog dialog;

    public TimePickerConfirmListener(NumberPickerDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NumberPickerDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Computed as (first * 60 + second) * 60, so first 2 and second 30 give (120 + 30) * 60 =
        // 9000. The first picker is passed as the view argument.
        dialog.getOnNumberSetListener().onNumberSet(dialog.getBinding().firstPicker, ((dialog.getBinding().firstPicker.getValue() * 60) + dialog.getBinding().secondPicker.getValue()) * 60);
        dialog.getBinding().firstPicker.clearFocus();
        // The dismiss runs after the listener call, so the listener sees the dialog still showing.
        dialog.dismiss();
    }
}
