/*
 * Holds a ConstraintLayout root and two buttons, all passed in by the caller. Nothing here looks
 * views up, so the caller must supply views from the same inflated layout.
 */
package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public ButtonPairBinding(ConstraintLayout rootView, AppCompatButton firstButton, AppCompatButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Returns the exact root instance stored by the constructor.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
