/*
 * Inflates the return-part-options layout and exposes its ConstraintLayout root, one button and
 * one Epoxy list. bind resolves the children by id, and inflate simply feeds bind a freshly
 * inflated root.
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

    public static ButtonRecyclerSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The root is added to parent only when attachToParent
        // is true, so a null parent is tolerated only when it is false.
        View root = inflater.inflate(R.layout.fragment_return_part_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRecyclerSheetBinding bind(View rootView) {
        // If the inflated root is not a ConstraintLayout the cast throws. Views whose ids are not
        // found come back null.
        return new ButtonRecyclerSheetBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.buttonPartReturn),
                rootView.findViewById(R.id.recyclerView));
    }
}
