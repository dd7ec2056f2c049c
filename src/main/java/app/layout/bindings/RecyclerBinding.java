/*
 * Wraps a ConstraintLayout root and one EpoxyRecyclerView passed in by the caller. The root is
 * exposed through getRoot and the list through the view field.
 */
package app.layout.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView view;

    public RecyclerBinding(ConstraintLayout rootView, EpoxyRecyclerView view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
