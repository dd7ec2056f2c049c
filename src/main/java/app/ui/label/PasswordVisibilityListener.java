/*
 * Toggles a labelled password input between showing and masking its text. Each click flips the
 * container's passwordVisible flag and switches the inner edit text's input type. It keeps the
 * cursor at the end of the text and swaps the right-hand icon. The container holds the flag and
 * both icons, so the listener keeps no state of its own.
 */
package app.ui.label;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final EditTextWithErrorAndLabel inputField;

    public PasswordVisibilityListener(EditTextWithErrorAndLabel editTextWithErrorAndLabel) {
        this.inputField = editTextWithErrorAndLabel;
    }

    @Override
    public final void onClick(View view) {
        EditTextWithErrorAndLabel editTextWithErrorAndLabel = this.inputField;
        Intrinsics.checkNotNullParameter(editTextWithErrorAndLabel, "this$0");
        // When the text is hidden, it is revealed with the visible-password variation; otherwise
        // the else path below masks it again.
        if (!editTextWithErrorAndLabel.passwordVisible) {
            editTextWithErrorAndLabel.passwordVisible = true;
            AppCompatEditText passwordEditText = (AppCompatEditText) editTextWithErrorAndLabel.findViewById(R.id.editTextInput);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Setting the input type can move the cursor, so it is put back at the end; empty text
            // is skipped.
            if (passwordEditText.length() > 0) {
                passwordEditText.setSelection(passwordEditText.length());
            }
            ((ImageView) editTextWithErrorAndLabel.findViewById(R.id.imageIconRight)).setImageDrawable(editTextWithErrorAndLabel.hiddenIcon);
            return;
        }
        editTextWithErrorAndLabel.passwordVisible = false;
        AppCompatEditText passwordEditText2 = (AppCompatEditText) editTextWithErrorAndLabel.findViewById(R.id.editTextInput);
        passwordEditText2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (passwordEditText2.length() > 0) {
            passwordEditText2.setSelection(passwordEditText2.length());
        }
        ((ImageView) editTextWithErrorAndLabel.findViewById(R.id.imageIconRight)).setImageDrawable(editTextWithErrorAndLabel.visibleIcon);
    }
}
