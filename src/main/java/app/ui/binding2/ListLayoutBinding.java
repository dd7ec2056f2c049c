/*
 * Holds a ConstraintLayout root and its EpoxyRecyclerView, both handed in by the caller; getRoot
 * returns the ConstraintLayout, so the list must be reached through recyclerView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView recyclerView;

    public ListLayoutBinding(ConstraintLayout constraintLayout, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
