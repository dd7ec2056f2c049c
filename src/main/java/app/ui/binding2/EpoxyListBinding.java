/*
 * View binding that holds a ConstraintLayout root and the EpoxyRecyclerView inside it, both handed
 * in by the caller; getRoot returns the ConstraintLayout, not the list.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class EpoxyListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EpoxyRecyclerView recyclerView;

    public EpoxyListBinding(ConstraintLayout constraintLayout, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
