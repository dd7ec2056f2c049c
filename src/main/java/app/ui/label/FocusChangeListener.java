/*
 * Passes focus changes of a labelled input to its focus-state update, but only while the input
 * shows no error.
 */
package app.ui.label;

import android.view.View;

import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final EditTextWithErrorAndLabel inputView;

    public FocusChangeListener(EditTextWithErrorAndLabel editTextWithErrorAndLabel) {
        this.inputView = editTextWithErrorAndLabel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditTextWithErrorAndLabel editTextWithErrorAndLabel = this.inputView;
        Intrinsics.checkNotNullParameter(editTextWithErrorAndLabel, "this$0");
        // While hasError is true, focus changes are ignored, so the error styling is not replaced
        // by the focused or unfocused look.
        if (!editTextWithErrorAndLabel.hasError) {
            editTextWithErrorAndLabel.updateFocusState(hasFocus);
        }
    }
}
