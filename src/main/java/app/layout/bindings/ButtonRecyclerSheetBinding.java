package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Holds a ConstraintLayout root, one button and one Epoxy list. getRoot returns the root layout
 * itself.
 */
public final class ButtonRecyclerSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final EpoxyRecyclerView view;

    public ButtonRecyclerSheetBinding(ConstraintLayout rootView, AppCompatButton button, EpoxyRecyclerView view) {
        this.rootView = rootView;
        this.button = button;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
