/*
 * Holds a single text view with its ConstraintLayout root. The constructor is the only way to
 * create one.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView textView;

    public TextViewBinding(ConstraintLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // Returns the layout root, which callers attach instead of the text view.
        return root;
    }
}
