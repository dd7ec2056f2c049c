/*
 * Inflates the part-details layout and exposes its root and Epoxy list. bind looks up the list and
 * the title bar by id, passes both to the constructor, and inflate routes every inflated root
 * through bind.
 */
package app.layout.bindings;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.evteren.commonUi.custom.TitleBarView;

import com.evteren.fieldserviceapp.R;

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

    public static TitleRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. The addView call below attaches the root
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_part_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleRecyclerBinding bind(View rootView) {
        // The cast throws if the inflated root is not a ConstraintLayout. A missing id produces a
        // null argument.
        return new TitleRecyclerBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.recyclerPartDetails),
                rootView.findViewById(R.id.titleBar));
    }
}
