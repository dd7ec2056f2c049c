package app.report.editor;

import android.widget.CompoundButton;

/**
 * Reports the checked state of a checklist row to its field as a Boolean.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChecklistItemView view;

    public SwitchCheckListener(ChecklistItemView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.view.notifyValueChanged(Boolean.valueOf(isChecked));
    }
}
