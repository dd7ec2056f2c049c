package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * ConstraintLayout root with a button and an Epoxy list. getRoot returns the root, not either
 * child.
 */
public final class ButtonRecyclerPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final EpoxyRecyclerView view;

    public ButtonRecyclerPanelBinding(ConstraintLayout rootView, AppCompatButton button, EpoxyRecyclerView view) {
        this.rootView = rootView;
        this.button = button;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
