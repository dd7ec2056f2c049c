/*
 * Wraps a card root with an inner card and one text view. ReturnedPartViewModel writes a part's
 * name into that text view and attaches its click listener to the inner card.
 */
package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView secondCard;
    public final AppCompatTextView textView;

    public CardTextBinding(CardView rootView, ConstraintLayout content, CardView secondCard,
            AppCompatTextView firstText, AppCompatTextView textView, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.secondCard = secondCard;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
