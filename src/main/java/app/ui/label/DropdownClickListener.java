/*
 * Opens the suggestion list of the stored dropdown text field whenever any view using this
 * listener is clicked, instead of waiting for typing.
 */
package app.ui.label;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.evteren.commonUi.custom.DropdownAutoCompleteText;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownClickListener implements View.OnClickListener {
    public final DropdownAutoCompleteText dropdownView;

    public DropdownClickListener(DropdownAutoCompleteText dropdownAutoCompleteText) {
        this.dropdownView = dropdownAutoCompleteText;
    }

    @Override
    public final void onClick(View view) {
        // The dropdown is itself an AutoCompleteTextView, so showDropDown is called on the stored
        // view, not on the clicked one.
        AutoCompleteTextView autoCompleteTextView = this.dropdownView;
        int constant = DropdownAutoCompleteText.INIT_CONSTANT;
        Intrinsics.checkNotNullParameter(autoCompleteTextView, "this$0");
        autoCompleteTextView.showDropDown();
    }
}
