/*
 * Binds the picker input layout, exposing the input field, its container and an overlay view
 * stored as divider. inflate and bind load and look up exactly the same layout and ids as
 * TextInputViewBinding and ViewTextInputBinding, so the three can be built from one view tree.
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

public final class TextInputContainerBinding implements ViewBinding {

    public final ConstraintLayout container;
    public final View divider;
    public final TextInputEditText input;
    public final ConstraintLayout root;

    public TextInputContainerBinding(ConstraintLayout root, View divider,
            ConstraintLayout container, TextInputEditText input, TextInputLayout inputLayout) {
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TextInputContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is attached to parent only when attachToParent is true, after inflation, so
        // parent may be null only in the false case.
        View root = inflater.inflate(R.layout.picker_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * viewPickerOverlay is stored as divider and layoutInputContainer as container. Any id the
     * layout lacks comes back null, and a root that is not a ConstraintLayout makes the cast
     * throw.
     */
    public static TextInputContainerBinding bind(View rootView) {
        return new TextInputContainerBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.viewPickerOverlay),
                rootView.findViewById(R.id.layoutInputContainer),
                rootView.findViewById(R.id.editText),
                rootView.findViewById(R.id.textInputLayout));
    }
}
