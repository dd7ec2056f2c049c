package app.parts.received;

import android.view.View;

import com.evteren.commonDomain.entity.parts.Part;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
* Passes a click on the part row to the view's item click handler.
*/
public final class ReceivedPartItemClickListener implements android.view.View.OnClickListener {
	public final ReceivedPartItemView view;
	public final Part part;

	public ReceivedPartItemClickListener(ReceivedPartItemView view, Part part) {
		this.view = view;
		this.part = part;
	}

	@Override
	public final void onClick(View view) {
		// The handler is read from the view at click time, so one set or cleared after binding
		// still applies. A null handler makes the click do nothing.
		Function1<Part, Unit> onItemClick = this.view.getOnItemClick();
		if (onItemClick != null) {
			onItemClick.invoke(this.part);
		}
	}
}
