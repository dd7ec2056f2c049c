/*
 * Holds a ConstraintLayout root and a single EpoxyRecyclerView named list. Both arrive through the
 * constructor, and getRoot hands back the root as a View.
 */
package app.layout.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView list;

    public RecyclerGridBinding(ConstraintLayout rootView, EpoxyRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
