/*
 * Inflates the part-not-received layout and wraps its root, an add-reason button and an Epoxy
 * list. inflate does the inflation and optional attachment, then hands the root to bind.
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

public final class ButtonRecyclerPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final EpoxyRecyclerView view;

    public ButtonRecyclerPanelBinding(ConstraintLayout rootView, AppCompatButton button, EpoxyRecyclerView view) {
        this.rootView = rootView;
        this.button = button;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ButtonRecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only shapes the root's layout params. When true,
        // parent must be non-null or the addView call below throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_part_not_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonRecyclerPanelBinding bind(View rootView) {
        // Lookups use ids from the inflated tree. A non-ConstraintLayout root fails the cast, and
        // an absent id yields a null field.
        return new ButtonRecyclerPanelBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.buttonAddReason),
                rootView.findViewById(R.id.reasonEpoxy));
    }
}
