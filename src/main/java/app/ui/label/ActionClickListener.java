/*
 * Turns a Kotlin function into a click listener that calls it once per click, regardless of which
 * view was clicked.
 */
package app.ui.label;

import android.view.View;

import com.evteren.commonUi.custom.CalendarButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.action;
        int initialValue = CalendarButton.INITIAL_VALUE;
        // A null function fails here with NullPointerException rather than when it is invoked.
        Intrinsics.checkNotNullParameter(function0, "$onClickListener");
        function0.invoke();
    }
}
