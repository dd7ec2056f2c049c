/*
 * Adapts the title bar's action function to a click listener that calls it once per click,
 * whichever view was clicked.
 */
package app.ui.label;

import android.view.View;

import com.evteren.commonUi.custom.TitleBarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TitleBarActionListener implements View.OnClickListener {
    public final Function0 titleBarAction;

    public TitleBarActionListener(Function0 function0) {
        this.titleBarAction = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.titleBarAction;
        int constant = TitleBarView.INIT_CONSTANT;
        // A null action fails here with NullPointerException before anything is invoked.
        Intrinsics.checkNotNullParameter(function0, "$action");
        function0.invoke();
    }
}
