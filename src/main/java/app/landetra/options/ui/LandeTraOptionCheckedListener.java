/*
 * RadioGroup listener that maps a checked button's id back to a PartReturnOptionUi in the view's
 * list and passes that object to the view's click callback, doing nothing when no callback is set.
 */
package app.landetra.options.ui;

import android.widget.RadioGroup;

import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LandeTraOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final LandeTraOptionsView view;

    public LandeTraOptionCheckedListener(LandeTraOptionsView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        LandeTraOptionsView view = this.view;
        // The checked id is the option's index in the list
        PartReturnOptionUi returnOption = view.getReturnOptions().get(checkedId);
        Function1<PartReturnOptionUi, Unit> onLandeTraOptionClick = view.getOnLandeTraOptionClick();
        if (onLandeTraOptionClick != null) {
            onLandeTraOptionClick.invoke(returnOption);
        }
    }
}
