/*
 * Holds the root layout and dropdown view of an autocomplete field, so callers reach them without
 * repeated lookups. The only way to create one is the constructor, which takes views that already
 * exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class AutoCompleteBinding implements ViewBinding {

    public final AutoCompleteTextView dropdown;
    public final ConstraintLayout root;

    public AutoCompleteBinding(ConstraintLayout root, AutoCompleteTextView dropdown,
            ConstraintLayout placeholder, TextInputLayout inputLayout) {
        this.root = root;
        this.dropdown = dropdown;
    }

    @Override
    public View getRoot() {
        // The layout root serves as the binding's root view.
        return root;
    }
}
