/*
 * Gives input focus to the inner edit text of the stored labelled input when clicked. This lets a
 * tap on the container, not just the text, start editing.
 */
package app.ui.label;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.evteren.commonUi.custom.EditTextWithErrorAndLabel;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class FocusOnClickListener implements View.OnClickListener {
    public final EditTextWithErrorAndLabel container;

    public FocusOnClickListener(EditTextWithErrorAndLabel editTextWithErrorAndLabel) {
        this.container = editTextWithErrorAndLabel;
    }

    @Override
    public final void onClick(View view) {
        // The stored container is searched, so the clicked view's own hierarchy does not matter.
        ViewGroup viewGroup = this.container;
        Intrinsics.checkNotNullParameter(viewGroup, "this$0");
        ((AppCompatEditText) viewGroup.findViewById(R.id.editTextInput)).requestFocus();
    }
}
