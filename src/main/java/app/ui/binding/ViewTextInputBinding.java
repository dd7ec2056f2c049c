/*
 * Binds the picker input layout, exposing the overlay view as divider and the input field as
 * editText. inflate and bind use the same layout and ids as TextInputViewBinding, so either
 * binding can wrap the same view tree.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.evteren.fieldserviceapp.R;

public final class ViewTextInputBinding implements ViewBinding {

    public final View divider;
    public final TextInputEditText editText;
    public final ConstraintLayout root;

    public ViewTextInputBinding(ConstraintLayout root, View divider,
            ConstraintLayout placeholder, TextInputEditText editText, TextInputLayout inputLayout) {
        this.root = root;
        this.divider = divider;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, after inflation, so parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.picker_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * viewPickerOverlay becomes divider and editText becomes editText. An absent id yields null,
     * and a root that is not a ConstraintLayout makes the cast throw.
     */
    public static ViewTextInputBinding bind(View rootView) {
        return new ViewTextInputBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.viewPickerOverlay),
                rootView.findViewById(R.id.layoutInputContainer),
                rootView.findViewById(R.id.editText),
                rootView.findViewById(R.id.textInputLayout));
    }
}
