/*
 * Binds the layout that holds two number pickers side by side. inflate creates the layout and bind
 * looks up each picker by id. Callers read the two pickers through firstPicker and secondPicker.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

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

    @Override
    public View getRoot() {
        return root;
    }

    public static NumberPickerPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only on request. With attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.number_picker_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * pickerFirst maps to firstPicker and pickerSecond to secondPicker, which fixes which value a
     * caller reads first. The root cast throws if the layout root is not a ConstraintLayout.
     */
    public static NumberPickerPairBinding bind(View rootView) {
        return new NumberPickerPairBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.layoutPickers),
                rootView.findViewById(R.id.pickerFirst),
                rootView.findViewById(R.id.pickerSecond),
                rootView.findViewById(R.id.textDelimiter));
    }
}
