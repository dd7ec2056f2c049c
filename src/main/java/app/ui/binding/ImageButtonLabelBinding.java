/*
 * Holds two image buttons and a label with their ConstraintLayout root. The views are passed to
 * the constructor, so they must already come from one inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonLabelBinding implements ViewBinding {

    public final ImageButton firstButton;
    public final TextView label;
    public final ImageButton secondButton;
    public final ConstraintLayout root;

    public ImageButtonLabelBinding(ConstraintLayout root, ImageButton firstButton, ImageButton secondButton,
            ConstraintLayout pair, TextView label) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
    }

    @Override
    public View getRoot() {
        // The root, not either button, is what a caller adds to a parent.
        return root;
    }
}
