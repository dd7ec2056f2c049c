/*
 * View binding for the dialog_task_delay layout, whose root is a CardView. inflate builds the view
 * tree and hands it to bind, which looks up each child by id and passes them to the constructor in
 * parameter order. The constructor keeps the root and six of the ten children and drops the form
 * container, the input layout and two of the text views.
 */
package app.ui.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

public final class CardFormBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton buttonFirst;
    public final AppCompatButton buttonSecond;
    public final RadioGroup optionGroup;
    public final AppCompatTextView labelText;
    public final TextInputEditText inputField;
    public final AppCompatTextView hintText;

    /**
     * The ConstraintLayout, the TextInputLayout, the second AppCompatTextView (textFormTitle in
     * bind) and the third (textInputLabel) are accepted but not stored; parameter order must match
     * the argument order in bind.
     */
    public CardFormBinding(CardView cardView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, TextInputLayout textInputLayout, RadioGroup radioGroup, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = cardView;
        this.buttonFirst = appCompatButton;
        this.buttonSecond = appCompatButton2;
        this.optionGroup = radioGroup;
        this.labelText = appCompatTextView;
        this.inputField = textInputEditText;
        // hintText is the fourth AppCompatTextView argument, not the second.
        this.hintText = appCompatTextView4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CardFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root by hand returns the card itself
        // rather than the parent; parent must be non-null when attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.dialog_task_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardFormBinding bind(View rootView) {
        // findViewById returns null for an id that is missing from the layout, and a view of the
        // wrong type fails with ClassCastException when passed to its parameter.
        return new CardFormBinding(
                (CardView) rootView,
                rootView.findViewById(R.id.buttonFirst),
                rootView.findViewById(R.id.buttonSecond),
                rootView.findViewById(R.id.layoutForm),
                rootView.findViewById(R.id.layoutInputField),
                rootView.findViewById(R.id.optionGroup),
                rootView.findViewById(R.id.labelText),
                rootView.findViewById(R.id.textFormTitle),
                rootView.findViewById(R.id.inputField),
                rootView.findViewById(R.id.textInputLabel),
                rootView.findViewById(R.id.hintText));
    }
}
