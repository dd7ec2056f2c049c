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

public final class CardFormBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final RadioGroup radioGroup;
    public final AppCompatTextView firstTextView;
    public final TextInputEditText editText;
    public final AppCompatTextView secondTextView;

    /**
     * Drops the inner ConstraintLayout, the TextInputLayout and the second and third
     * AppCompatTextView. The other arguments are kept.
     */
    public CardFormBinding(CardView cardView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, TextInputLayout textInputLayout, RadioGroup radioGroup, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = cardView;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.radioGroup = radioGroup;
        this.firstTextView = appCompatTextView;
        this.editText = textInputEditText;
        // secondTextView is the fourth AppCompatTextView argument, not the second.
        this.secondTextView = appCompatTextView4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
