/*
 * Click handler that passes one captured part to the callback currently held by its
 * PartReturnedView.
 */
package app.parts.view;

import android.view.View;

import com.evteren.commonDomain.entity.parts.Part;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PartClickListener implements View.OnClickListener {
    public final PartReturnedView holder;
    public final Part part;

    @Override
    public void onClick(View view) {
        PartReturnedView holder = this.holder;
        Part part = this.part;
        // The callback is read when the click happens, not when the listener is built. A callback
        // set to null afterwards therefore makes later clicks do nothing.
        Function1<Part, Unit> onItemClick = holder.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(part);
        }
    }

    public PartClickListener(PartReturnedView holder, Part part) {
        this.holder = holder;
        this.part = part;
    }
}
