/*
 * View binding for the dialog_task_message layout, whose root is a CardView. inflate creates the
 * views and bind looks up seven children by id and passes them to the constructor in order. The
 * constructor stores the root, the two buttons, the RadioGroup and the TextInputEditText.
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

public final class CardInputBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton buttonFirst;
    public final AppCompatButton buttonSecond;
    public final RadioGroup optionGroup;
    public final TextInputEditText inputField;

    /**
     * The ConstraintLayout, the TextInputLayout and the AppCompatTextView (textFormTitle in bind)
     * are accepted but not kept, so this binding exposes no title view.
     */
    public CardInputBinding(CardView cardView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, TextInputLayout textInputLayout, RadioGroup radioGroup, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView) {
        this.rootView = cardView;
        this.buttonFirst = appCompatButton;
        this.buttonSecond = appCompatButton2;
        this.optionGroup = radioGroup;
        this.inputField = textInputEditText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CardInputBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; with a null parent the
        // layout_ attributes on the root are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static CardInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its LayoutParams but added only through addView,
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_task_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardInputBinding bind(View rootView) {
        return new CardInputBinding(
                (CardView) rootView,
                rootView.findViewById(R.id.buttonFirst),
                rootView.findViewById(R.id.buttonSecond),
                rootView.findViewById(R.id.layoutForm),
                rootView.findViewById(R.id.layoutInputField),
                rootView.findViewById(R.id.optionGroup),
                rootView.findViewById(R.id.inputField),
                rootView.findViewById(R.id.textFormTitle));
    }
}
