/*
 * Binds the row layout that holds two image buttons and a label. inflate creates the row and bind
 * resolves the views by id. The result exposes the buttons and label for callers to wire up, for
 * example with click listeners.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

public final class ImageButtonPairBinding implements ViewBinding {

    public final ImageButton firstButton;
    public final TextView label;
    public final ImageButton secondButton;
    public final ConstraintLayout root;

    public ImageButtonPairBinding(ConstraintLayout root, ImageButton firstButton, ImageButton secondButton,
            ConstraintLayout pair, TextView label) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, so a null parent is
        // allowed only in that false case.
        View root = inflater.inflate(R.layout.row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * buttonDuplicate becomes firstButton and buttonRemove becomes secondButton, so callers must
     * not swap them. A missing id yields a null field, and a non-ConstraintLayout root makes the
     * cast throw.
     */
    public static ImageButtonPairBinding bind(View rootView) {
        return new ImageButtonPairBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.buttonDuplicate),
                rootView.findViewById(R.id.buttonRemove),
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.textView));
    }
}
