package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds an edit text, its enclosing input layout and the ConstraintLayout root. The views are
 * passed in through the constructor.
 */
public final class TextInputLayoutBinding implements ViewBinding {

    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout root;

    public TextInputLayoutBinding(ConstraintLayout root, ConstraintLayout placeholder,
            TextInputEditText editText, TextInputLayout inputLayout) {
        this.root = root;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    public View getRoot() {
        // The root, not the input layout, is what callers attach.
        return root;
    }
}
