/*
 * Keeps a card view as the binding root plus one text view, exposed as public final fields set
 * once by the constructor. getRoot returns the card so it can be attached to a parent.
 */
package app.databinding.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatTextView textView;

    public CardViewBinding(CardView cardView, ConstraintLayout constraintLayout, CardView cardView2, AppCompatTextView appCompatTextView) {
        this.root = cardView;
        this.textView = appCompatTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
