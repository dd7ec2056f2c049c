/*
 * Binds the checkbox row layout. inflate builds a new view tree, and bind finds the checkbox and
 * text view by id and stores them with the root in one holder.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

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

    @Override
    public View getRoot() {
        return root;
    }

    public static CheckBoxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only when asked. parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast throws. An id missing from the layout leaves
     * that field null.
     */
    public static CheckBoxRowBinding bind(View rootView) {
        return new CheckBoxRowBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.checkboxView),
                rootView.findViewById(R.id.textView));
    }
}
