package app.parts.shipping;

import android.view.View;

import com.evteren.commonDomain.entity.parts.Part;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
* Passes a click on the part row to the view's item click handler.
*/
public final class ShippingPartItemClickListener implements android.view.View.OnClickListener {
	public final PartShippingItemView view;
	public final Part part;

	public ShippingPartItemClickListener(PartShippingItemView view, Part part) {
		this.view = view;
		this.part = part;
	}

	@Override
	public final void onClick(View view) {
		// The handler is read from the view when clicked, so it reflects the latest setting. A
		// null handler makes the click do nothing.
		Function1<Part, Unit> onItemClick = this.view.getOnItemClick();
		if (onItemClick != null) {
			onItemClick.invoke(this.part);
		}
	}
}
