/*
 * Adapts a Kotlin no-argument function to a click listener, calling it once per click and ignoring
 * the clicked view.
 */
package app.ui.collapse;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerClickListener implements View.OnClickListener {
    public final Function0 listener;

    public ListenerClickListener(Function0 function0) {
        this.listener = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = this.listener;
        // Throws NullPointerException if the function was null, before invoking it.
        Intrinsics.checkNotNullParameter(function0, "$listener");
        function0.invoke();
    }
}
