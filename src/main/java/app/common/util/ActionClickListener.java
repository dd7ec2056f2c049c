/*
 * Adapts a Kotlin no-argument function to a click listener: each click runs it, whatever view was
 * clicked.
 */
package app.common.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        action.invoke();
    }

    public ActionClickListener(Function0 action) {
        this.action = action;
    }
}
