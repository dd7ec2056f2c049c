/*
 * Holds a card root with two buttons, an inner card and three text views for one card layout.
 * There is no inflate or bind helper here, so every view reaches the constructor already resolved
 * by the caller.
 */
package app.layout.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardButtonsBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final CardView card;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    public CardButtonsBinding(CardView rootView, AppCompatButton firstButton, AppCompatButton secondButton,
            ConstraintLayout content, CardView card, View view, AppCompatTextView firstText,
            AppCompatTextView secondText, AppCompatTextView textView, AppCompatTextView thirdText,
            AppCompatTextView otherText) {
        // Each argument is stored exactly as given, with no null check, so a null view only
        // surfaces at the first use of its field.
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.card = card;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
