/*
 * Groups a checkbox and its title text with their ConstraintLayout root. The three views come
 * straight from the constructor, so the caller must supply views that already belong to one
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxTitleBinding implements ViewBinding {

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout root;
    public final AppCompatTextView title;

    public CheckBoxTitleBinding(ConstraintLayout root, AppCompatCheckBox checkBox,
            AppCompatTextView title) {
        this.root = root;
        this.checkBox = checkBox;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // This root is the view a caller attaches or returns as the item's view.
        return root;
    }
}
