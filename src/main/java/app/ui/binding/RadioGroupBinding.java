/*
 * Binds a layout whose only exposed child is a radio group. inflate creates the layout and bind
 * finds the group by id under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

public final class RadioGroupBinding implements ViewBinding {

    public final RadioGroup radioGroup;
    public final ConstraintLayout root;

    public RadioGroupBinding(ConstraintLayout root, RadioGroup radioGroup) {
        this.root = root;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the caller decides when the view joins parent. parent may be null
        // only if attachToParent is false.
        View root = inflater.inflate(R.layout.radio_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing radioGroup id leaves the field null, and a root of another type makes the cast
     * throw.
     */
    public static RadioGroupBinding bind(View rootView) {
        return new RadioGroupBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.radioGroup));
    }
}
