/*
 * Adapts the title bar's secondary action function to a click listener, calling it on each click
 * without looking at the clicked view.
 */
package app.ui.label;

import android.view.View;

import com.evteren.commonUi.custom.TitleBarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TitleBarSecondaryActionListener implements View.OnClickListener {
    public final Function0 titleBarSecondaryAction;

    public TitleBarSecondaryActionListener(Function0 function0) {
        this.titleBarSecondaryAction = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.titleBarSecondaryAction;
        int constant = TitleBarView.INIT_CONSTANT;
        // Throws NullPointerException when the stored action is null, so a missing action is
        // caught at click time.
        Intrinsics.checkNotNullParameter(function0, "$action");
        function0.invoke();
    }
}
