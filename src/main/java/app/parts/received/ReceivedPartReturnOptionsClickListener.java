/*
 * Forwards a click to the item view's onReturnOptionsButtonClicked callback with the part captured
 * at construction; handlePostBind attaches it to the card button when the part's usage text is
 * non-empty.
 */
package app.parts.received;

import android.view.View;

import com.evteren.commonDomain.entity.parts.Part;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
* Passes a click on the return options button to the view's handler.
*/
public final class ReceivedPartReturnOptionsClickListener implements android.view.View.OnClickListener {
	public final ReceivedPartItemView view;
	public final Part part;

	public ReceivedPartReturnOptionsClickListener(ReceivedPartItemView view, Part part) {
		this.view = view;
		this.part = part;
	}

	@Override
	public final void onClick(View view) {
		Function1<Part, Unit> onReturnOptionsButtonClicked = this.view.getOnReturnOptionsButtonClicked();
		// The callback is read at click time and is null after unbind, so a click then does
		// nothing.
		if (onReturnOptionsButtonClicked != null) {
			onReturnOptionsButtonClicked.invoke(this.part);
		}
	}
}
