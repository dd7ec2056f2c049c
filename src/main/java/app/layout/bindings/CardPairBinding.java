/*
 * Wraps a card root with one button, an inner card and one text view. All of them arrive fully
 * resolved through the constructor, which stores them without checks.
 */
package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton button;
    public final CardView card;
    public final AppCompatTextView firstText;

    public CardPairBinding(CardView rootView, AppCompatButton button, ConstraintLayout content, CardView card,
            View view, AppCompatTextView textView, AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.firstText = firstText;
    }

    /**
     * Returns the outer card passed as rootView, not the separate card field.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
