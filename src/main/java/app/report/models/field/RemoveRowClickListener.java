/*
 * Sends a row item's container id to a remove callback on click. Both the callback and the row
 * item are captured once and reused for every click.
 */
package app.report.models.field;

import android.view.View;

import app.element.item.BaseItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveRowClickListener implements View.OnClickListener {
    public final Function1 removeListener;
    public final BaseItem item;

    public RemoveRowClickListener(Function1 function1, BaseItem baseItem) {
        this.removeListener = function1;
        this.item = baseItem;
    }

    @Override
    public final void onClick(View view) {
        Function1 removeListener = this.removeListener;
        BaseItem this_with = this.item;
        // A null callback or item is caught here on each click, not when the listener is
        // constructed.
        Intrinsics.checkNotNullParameter(removeListener, "$removeListener");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // The callback receives the row item's container id, not the item itself.
        removeListener.invoke(this_with.getContainerId());
    }
}
