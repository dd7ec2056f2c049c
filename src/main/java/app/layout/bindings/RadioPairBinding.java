/*
 * Stores a RadioGroup root plus a second RadioGroup reference, both given by the caller. getRoot
 * returns that root as a View, as ViewBinding requires.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class RadioPairBinding implements ViewBinding {
    public final RadioGroup rootView;
    public final RadioGroup secondRadioGroup;

    public RadioPairBinding(RadioGroup rootView, RadioGroup secondRadioGroup) {
        this.rootView = rootView;
        this.secondRadioGroup = secondRadioGroup;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
