/*
 * Pairs a list view from the Epoxy library with its ConstraintLayout root. Both views are given to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerBinding implements ViewBinding {

    public final EpoxyRecyclerView recyclerView;
    public final ConstraintLayout root;

    public RecyclerBinding(ConstraintLayout root, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
