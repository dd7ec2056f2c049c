/*
 * Click listener that holds a NumberPickerDialog and calls its show method each time the view it
 * is attached to is clicked.
 */
package app.report.editor;

import android.view.View;

import app.report.picker.NumberPickerDialog;

public final class PickerClickListener implements View.OnClickListener {
    public final NumberPickerDialog picker;

    public PickerClickListener(NumberPickerDialog numberPickerDialog) {
        this.picker = numberPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.picker.show();
    }
}
