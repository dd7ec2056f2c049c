/*
 * Binds a ConstraintLayout root to one text view supplied by the caller. getRoot returns that
 * root, so the layout can be attached wherever a ViewBinding root is expected.
 */
package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView text;

    public TextBinding(ConstraintLayout rootView, AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
