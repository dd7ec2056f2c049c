package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a divider and an edit text under one constraint layout root.
 */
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

    /**
     * Returns the layout root, not the edit text.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
