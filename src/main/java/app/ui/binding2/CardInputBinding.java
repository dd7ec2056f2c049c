package app.ui.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class CardInputBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final RadioGroup radioGroup;
    public final TextInputEditText editText;

    /**
     * Drops the inner ConstraintLayout, the TextInputLayout and the trailing AppCompatTextView.
     * The card, both buttons, the radio group and the edit text are kept.
     */
    public CardInputBinding(CardView cardView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, TextInputLayout textInputLayout, RadioGroup radioGroup, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView) {
        this.rootView = cardView;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.radioGroup = radioGroup;
        this.editText = textInputEditText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
