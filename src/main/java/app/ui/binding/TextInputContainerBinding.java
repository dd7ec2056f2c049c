package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a text input, its container and a divider under a constraint layout root.
 */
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

    /**
     * Returns the outer layout root rather than the inner container.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
