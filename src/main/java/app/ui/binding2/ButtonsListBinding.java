/*
 * View binding that only holds references: a ConstraintLayout root, two AppCompatButtons, an
 * EpoxyRecyclerView and an AppCompatTextView, all handed in by the caller. It has no inflate or
 * bind method, so the caller must find the views itself; getRoot returns the ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonsListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final EpoxyRecyclerView recyclerView;
    public final AppCompatTextView textView;

    public ButtonsListBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, EpoxyRecyclerView epoxyRecyclerView, AppCompatTextView appCompatTextView) {
        // No argument is checked, so a null view simply stays null in its field.
        this.rootView = constraintLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.recyclerView = epoxyRecyclerView;
        this.textView = appCompatTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
