/*
 * Inflates the part-usage-info layout and keeps its root, a button and an Epoxy list as fields, so
 * callers avoid repeated lookups. inflate always ends in bind, which finds the two children by id.
 */
package app.layout.bindings;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import com.evteren.fieldserviceapp.R;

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

    public static ButtonRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false uses the parent only for layout params. Attachment happens below, and only
        // on request, so parent must be non-null whenever attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_add_part_usage_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRecyclerBinding bind(View rootView) {
        // The cast throws ClassCastException unless the layout root is a ConstraintLayout. An id
        // missing from the layout leaves its field null.
        return new ButtonRecyclerBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.buttonAddPartUsageInfo),
                rootView.findViewById(R.id.recyclerPartUsageInfo));
    }
}
