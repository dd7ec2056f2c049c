package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a text input edit field under a constraint layout root.
 */
public final class TextInputEditBinding implements ViewBinding {

    public final TextInputEditText editText;
    public final ConstraintLayout root;

    public TextInputEditBinding(ConstraintLayout root, ConstraintLayout placeholder,
            TextInputEditText editText, TextInputLayout inputLayout) {
        this.root = root;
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
