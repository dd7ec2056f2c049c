/*
 * Binds the text input edit layout, exposing the root and its edit text. inflate creates the
 * layout and bind looks up the views by id under a ConstraintLayout root.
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

public final class TextInputEditBinding implements ViewBinding {

    public final TextInputEditText editText;
    public final ConstraintLayout root;

    public TextInputEditBinding(ConstraintLayout root, ConstraintLayout placeholder,
            TextInputEditText editText, TextInputLayout inputLayout) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TextInputEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only on request. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.text_input_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The editText field is filled from R.id.editText, and it is null if that id is absent. The
     * cast throws if the layout root is not a ConstraintLayout.
     */
    public static TextInputEditBinding bind(View rootView) {
        return new TextInputEditBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.layoutInputContainer),
                rootView.findViewById(R.id.editText),
                rootView.findViewById(R.id.textInputLayout));
    }
}
