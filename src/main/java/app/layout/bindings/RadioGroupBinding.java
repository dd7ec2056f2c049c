/*
 * Keeps a RadioGroup root alongside another RadioGroup reference passed to the constructor.
 * getRoot returns the root typed as a View for ViewBinding users.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
    public final RadioGroup rootView;
    public final RadioGroup firstRadioGroup;

    public RadioGroupBinding(RadioGroup rootView, RadioGroup firstRadioGroup) {
        this.rootView = rootView;
        this.firstRadioGroup = firstRadioGroup;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
