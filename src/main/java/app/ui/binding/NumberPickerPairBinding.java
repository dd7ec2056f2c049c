package app.ui.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the two number pickers under one constraint layout root.
 */
public final class NumberPickerPairBinding implements ViewBinding {

    public final NumberPicker firstPicker;
    public final NumberPicker secondPicker;
    public final ConstraintLayout root;

    public NumberPickerPairBinding(ConstraintLayout root, ConstraintLayout pair,
            NumberPicker firstPicker, NumberPicker secondPicker, TextView delimiter) {
        this.root = root;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
    }

    /**
     * Returns the layout root, which holds both pickers.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
