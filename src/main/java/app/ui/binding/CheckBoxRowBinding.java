package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a check box and a text view under one constraint layout root.
 */
public final class CheckBoxRowBinding implements ViewBinding {

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout root;
    public final AppCompatTextView textView;

    public CheckBoxRowBinding(ConstraintLayout root, AppCompatCheckBox checkBox,
            AppCompatTextView textView) {
        this.root = root;
        this.checkBox = checkBox;
        this.textView = textView;
    }

    /**
     * Returns the layout root, which holds both the check box and text.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
