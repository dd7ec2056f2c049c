/*
 * Pairs a RadioGroup root with a second RadioGroup reference, both supplied by the caller. getRoot
 * exposes the root as a plain View for ViewBinding consumers.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class RadioChoiceBinding implements ViewBinding {
    public final RadioGroup rootView;
    public final RadioGroup choiceRadioGroup;

    public RadioChoiceBinding(RadioGroup rootView, RadioGroup choiceRadioGroup) {
        this.rootView = rootView;
        this.choiceRadioGroup = choiceRadioGroup;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
