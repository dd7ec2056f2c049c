/*
 * Forwards a click to the item view's onReceivedButtonClick callback with the part captured at
 * construction; ShippingPartViewModel.handlePostBind attaches it to the card's second button.
 */
package app.parts.shipping;

import android.view.View;

import com.evteren.commonDomain.entity.parts.Part;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
* Passes a click on the received button to the view's handler.
*/
public final class ShippingPartReceivedClickListener implements android.view.View.OnClickListener {
	public final PartShippingItemView view;
	public final Part part;

	public ShippingPartReceivedClickListener(PartShippingItemView view, Part part) {
		this.view = view;
		this.part = part;
	}

	@Override
	public final void onClick(View view) {
		Function1<Part, Unit> onReceivedButtonClick = this.view.getOnReceivedButtonClick();
		// The callback is read at click time and is null after unbind, so a click then does
		// nothing.
		if (onReceivedButtonClick != null) {
			onReceivedButtonClick.invoke(this.part);
		}
	}
}
