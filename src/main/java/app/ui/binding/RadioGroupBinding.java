package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a radio group under a constraint layout root.
 */
public final class RadioGroupBinding implements ViewBinding {

    public final RadioGroup radioGroup;
    public final ConstraintLayout root;

    public RadioGroupBinding(ConstraintLayout root, RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    /**
     * Returns the layout root, not the radio group.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
