/*
 * Moves input focus into the inner edit text of a labelled input container when the listener's
 * view is clicked. This lets a tap anywhere on the container start editing.
 */
package app.ui.label;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextFocusClickListener implements View.OnClickListener {
    public final EditTextWithErrorAndLabel focusContainer;

    public EditTextFocusClickListener(EditTextWithErrorAndLabel editTextWithErrorAndLabel) {
        this.focusContainer = editTextWithErrorAndLabel;
    }

    @Override
    public final void onClick(View view) {
        // The lookup uses the stored container, not the clicked view, so the listener works on any
        // child that receives the click.
        ViewGroup viewGroup = this.focusContainer;
        Intrinsics.checkNotNullParameter(viewGroup, "this$0");
        ((AppCompatEditText) viewGroup.findViewById(R.id.editTextInput)).requestFocus();
    }
}
