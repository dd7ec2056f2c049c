package app.report.editor;

import android.widget.CompoundButton;

/**
 * Reports the checked state of a single checkbox to its field as a Boolean.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckboxItemView view;

    public ToggleCheckListener(CheckboxItemView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.view.notifyValueChanged(Boolean.valueOf(isChecked));
    }
}
