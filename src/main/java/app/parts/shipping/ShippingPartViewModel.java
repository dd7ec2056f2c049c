/*
 * Epoxy model for one part in shipping: it holds a Part and three click callbacks, copies them
 * into a PartShippingItemView on bind, then in handlePostBind fills name, serial, status label and
 * buttons from the part the view holds. The second button forwards to the received callback, the
 * first to the not-received callback and the card to the item callback, each through a listener
 * that reads the view's callback at click time. Setters report each change to Epoxy first, and the
 * pre- and post-bind hooks check the model was not changed after being added. Callbacks count in
 * equals, hashCode and partial bind only by being null or not.
 */
package app.parts.shipping;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.layout.bindings.CardButtonsBinding;
import app.ui.extensions.ViewExtensionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonDomain.entity.parts.Part;
import com.evteren.commonDomain.entity.task.PartState;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
* List model for a part in shipping.
*/
public class ShippingPartViewModel extends EpoxyModel
		implements GeneratedModel {

	public Part part;
	public Function1<? super Part, Unit> onItemClick;
	public Function1<? super Part, Unit> onReceivedButtonClick;
	public Function1<? super Part, Unit> onNotReceivedButtonClick;

	/**
	 * Returns this so setters chain; onMutation runs before the field changes.
	 */
	public ShippingPartViewModel part(Part part) {
		onMutation();
		this.part = part;
		return this;
	}

	public ShippingPartViewModel onItemClick(Function1<? super Part, Unit> onItemClick) {
		onMutation();
		this.onItemClick = onItemClick;
		return this;
	}

	public ShippingPartViewModel onReceivedButtonClick(Function1<? super Part, Unit> onReceivedButtonClick) {
		onMutation();
		this.onReceivedButtonClick = onReceivedButtonClick;
		return this;
	}

	public ShippingPartViewModel onNotReceivedButtonClick(Function1<? super Part, Unit> onNotReceivedButtonClick) {
		onMutation();
		this.onNotReceivedButtonClick = onNotReceivedButtonClick;
		return this;
	}

	/**
	 * Returns this model but typed as the base EpoxyModel, so chaining a part setter after it
	 * needs a cast.
	 */
	@SuppressWarnings({"unchecked", "varargs"})
	@Override
	public EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public void bind(Object target) {
		PartShippingItemView object = (PartShippingItemView) target;
		object.setOnReceivedButtonClick(onReceivedButtonClick);
		object.setPart(part);
		object.setOnNotReceivedButtonClick(onNotReceivedButtonClick);
		object.setOnItemClick(onItemClick);
	}

	/**
	 * With a previous ShippingPartViewModel only changed values are pushed; any other previous
	 * model gets the full bind of bind(Object).
	 */
	@Override
	public void bind(Object target, EpoxyModel previousModel) {
		PartShippingItemView object = (PartShippingItemView) target;
		if (!(previousModel instanceof ShippingPartViewModel)) {
			object.setOnReceivedButtonClick(onReceivedButtonClick);
			object.setPart(part);
			object.setOnNotReceivedButtonClick(onNotReceivedButtonClick);
			object.setOnItemClick(onItemClick);
			return;
		}

		// Only push values that changed since the previous model
		ShippingPartViewModel that = (ShippingPartViewModel) previousModel;
		// Pushed only when the callback goes between null and set; a different non-null lambda
		// taking the place of an earlier non-null one is not pushed, and the view keeps the one it
		// has.
		if ((onReceivedButtonClick == null) != (that.onReceivedButtonClick == null)) {
			object.setOnReceivedButtonClick(onReceivedButtonClick);
		}
		// Example: old part null and new part set pushes the new part; both null pushes nothing;
		// new null and old set pushes null.
		if (part != null ? !part.equals(that.part) : that.part != null) {
			object.setPart(part);
		}
		if ((onNotReceivedButtonClick == null) != (that.onNotReceivedButtonClick == null)) {
			object.setOnNotReceivedButtonClick(onNotReceivedButtonClick);
		}
		if ((onItemClick == null) != (that.onItemClick == null)) {
			object.setOnItemClick(onItemClick);
		}
	}


	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	/**
	* Builds the item view in code, full width and wrapping its content in height.
	*
	* @param parent
	*/
	@Override
	public View buildView(ViewGroup parent) {
		// Built in code with no layout resource, which is why getDefaultLayout throws.
		ViewGroup view = new PartShippingItemView(parent.getContext());
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	// Spans the full row
	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Example: with 2 spans per row this returns 2.
		return totalSpanCount;
	}

	@Override
	public int getViewType() {
		// A fixed type rather than one taken from a layout id, since this model has none.
		return 0;
	}

	@Override
	public int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public void unbind(Object target) {
		// Clears the callbacks but not the part, so the attached listeners find null and do
		// nothing until the next bind.
		PartShippingItemView object = (PartShippingItemView) target;
		object.setOnItemClick(null);
		object.setOnReceivedButtonClick(null);
		object.setOnNotReceivedButtonClick(null);
	}

	@Override
	public void handlePostBind(Object target, int position) {
		PartShippingItemView object = (PartShippingItemView) target;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

		Part part = object.getPart();
		// The part is read back from the view; with none, texts, label and listeners keep whatever
		// the last bind left.
		if (part != null) {
			CardButtonsBinding binding = object.getBinding();
			binding.secondText.setText(part.getName());
			// Name goes to the second text and serial to the third; the first text is not set
			// here.
			binding.thirdText.setText(part.getSerial());
			// A part already marked not received no longer offers the "no" button
			if (Intrinsics.areEqual(part.getStatus(), PartState.NotReceived.INSTANCE)) {
				AppCompatButton buttonNo = object.getBinding().firstButton;
				ViewExtensionsKt.hideView(buttonNo);
				// The three arguments are the drawable, color and string resources for the status
				// label.
				object.setStatusLabel(R.drawable.status_label_not_received, R.color.design_default_color_error,
						R.string.part_status_label_not_received);
			} else {
				AppCompatButton buttonNo = object.getBinding().firstButton;
				// Shown explicitly because a recycled view may still have the button hidden from
				// an earlier not-received part.
				ViewExtensionsKt.showView(buttonNo);
				object.setStatusLabel(R.drawable.status_label_unconfirmed, R.color.empress, R.string.part_status_label_unconfirmed);
			}
			binding.secondButton.setOnClickListener(new ShippingPartReceivedClickListener(object, part));
			// Attached even when the button was hidden above.
			binding.firstButton.setOnClickListener(new ShippingPartNotReceivedClickListener(object, part));
			binding.card.setOnClickListener(new ShippingPartItemClickListener(object, part));
		}
	}
	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, Object target, int position) {
		// Runs before binding and throws if the model changed after it was added to the
		// controller.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public String toString() {
		// Lists only the part; the callbacks are left out.
		return "ShippingPartViewModel_{"
			+ "part_Part=" + part
			+ "}"
			+ super.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShippingPartViewModel)) return false;
		// Base model state such as the id is compared first, so models with different ids are
		// never equal.
		if (!super.equals(o)) return false;

		ShippingPartViewModel that = (ShippingPartViewModel) o;

		// Click handlers are compared only by presence
		if (part != null ? !part.equals(that.part) : that.part != null) return false;
		if ((onItemClick == null) != (that.onItemClick == null)) return false;
		if ((onReceivedButtonClick == null) != (that.onReceivedButtonClick == null)) return false;
		if ((onNotReceivedButtonClick == null) != (that.onNotReceivedButtonClick == null)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Four unset model listener slots, each adding 0
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + 0;
		result = 31 * result + (part != null ? part.hashCode() : 0);
		// Each callback adds 1 if set and 0 if not, matching equals, so models that are equal get
		// the same hash.
		result = 31 * result + (onItemClick != null ? 1 : 0);
		result = 31 * result + (onReceivedButtonClick != null ? 1 : 0);
		result = 31 * result + (onNotReceivedButtonClick != null ? 1 : 0);
		return result;
	}
}
