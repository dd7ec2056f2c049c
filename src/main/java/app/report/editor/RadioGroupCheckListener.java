package app.report.editor;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Reports the value of the checked radio button (kept in its tag) to its field.
 */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroupItemView view;

    public RadioGroupCheckListener(RadioGroupItemView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View checked = group.findViewById(checkedId);
        if (checked != null) {
            this.view.notifyValueChanged(checked.getTag());
        }
    }
}
