/*
 * Binds the picker input layout, exposing the edit text, the container and an overlay view stored
 * as divider. It loads the same layout and ids as TextInputContainerBinding and
 * ViewTextInputBinding. It differs only in naming the input field editText.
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

public final class TextInputViewBinding implements ViewBinding {

    public final ConstraintLayout container;
    public final View divider;
    public final TextInputEditText editText;
    public final ConstraintLayout root;

    public TextInputViewBinding(ConstraintLayout root, View divider,
            ConstraintLayout container, TextInputEditText editText,
            TextInputLayout inputLayout) {
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TextInputViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view to parent only when asked, so a null parent works
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.picker_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * viewPickerOverlay fills divider and layoutInputContainer fills container. A missing id
     * leaves its field null, and a root of another type makes the cast throw.
     */
    public static TextInputViewBinding bind(View rootView) {
        return new TextInputViewBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.viewPickerOverlay),
                rootView.findViewById(R.id.layoutInputContainer),
                rootView.findViewById(R.id.editText),
                rootView.findViewById(R.id.textInputLayout));
    }
}
