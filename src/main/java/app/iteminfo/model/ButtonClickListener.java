/*
 * Forwards clicks on an info item's action button to the item's current callback, and does nothing
 * when no callback is set.
 */
package app.iteminfo.model;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    public final InfoButtonItem view;

    public ButtonClickListener(final InfoButtonItem view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View view) {
        // The callback is read when the click happens, not when the listener is built.
        final InfoButtonItem view2 = this.view;
        final Function0<Unit> onActionButtonClick = view2.getOnActionButtonClick();
        if (onActionButtonClick != null) {
            onActionButtonClick.invoke();
        }
    }
}
