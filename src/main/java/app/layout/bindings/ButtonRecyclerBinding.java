package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * ConstraintLayout root holding one button and one Epoxy list. getRoot returns the root, so
 * callers get the whole layout.
 */
public final class ButtonRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final EpoxyRecyclerView view;

    public ButtonRecyclerBinding(ConstraintLayout rootView, AppCompatButton button, EpoxyRecyclerView view) {
        this.rootView = rootView;
        this.button = button;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
