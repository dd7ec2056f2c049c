package app.layout.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evteren.commonUi.custom.TitleBarView;

/**
 * Keeps the ConstraintLayout root and the Epoxy list as view. getRoot returns the root rather than
 * the list.
 */
public final class TitleRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView view;

    public TitleRecyclerBinding(ConstraintLayout rootView, EpoxyRecyclerView view, TitleBarView titleBarView) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
