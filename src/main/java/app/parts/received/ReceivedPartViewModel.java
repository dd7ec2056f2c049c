/*
 * Epoxy model for one received part row: it holds a Part and three click callbacks, copies them
 * into a ReceivedPartItemView on bind, then in handlePostBind fills the card's text and button
 * from the part the view now holds. Each setter reports the change to Epoxy before assigning, and
 * the pre- and post-bind hooks check that nothing changed after the model was added to its
 * controller. Callbacks count in equals, hashCode and partial bind only by being null or not.
 */
package app.parts.received;

import android.view.View;
import android.view.ViewGroup;

import app.layout.bindings.CardPairBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonDomain.entity.parts.Part;
import com.evteren.fieldserviceapp.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
* List model for a received part row.
*/
public class ReceivedPartViewModel extends EpoxyModel
		implements GeneratedModel {

	/**
	 * Compared with equals in equals, hashCode and partial bind, and the only field printed by
	 * toString.
	 */
	public Part part;
	public Function1<? super Part, Unit> onItemClick;
	public Function1<? super Part, Unit> onReturnOptionsButtonClicked;
	public Function1<? super Part, Unit> onTalnoVexButtonClicked;

	@Override
	public ReceivedPartViewModel id(CharSequence id) {
		super.id(id);
		return this;
	}

	/**
	 * Returns this so setters chain; onMutation runs before the field changes.
	 */
	public ReceivedPartViewModel part(Part part) {
		onMutation();
		this.part = part;
		return this;
	}

	public ReceivedPartViewModel onItemClick(Function1<? super Part, Unit> onItemClick) {
		onMutation();
		this.onItemClick = onItemClick;
		return this;
	}

	public ReceivedPartViewModel onReturnOptionsButtonClicked(Function1<? super Part, Unit> onReturnOptionsButtonClicked) {
		onMutation();
		this.onReturnOptionsButtonClicked = onReturnOptionsButtonClicked;
		return this;
	}

	public ReceivedPartViewModel onTalnoVexButtonClicked(Function1<? super Part, Unit> onTalnoVexButtonClicked) {
		onMutation();
		this.onTalnoVexButtonClicked = onTalnoVexButtonClicked;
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
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		object.setOnReturnOptionsButtonClicked(onReturnOptionsButtonClicked);
		object.setOnTalnoVexButtonClicked(onTalnoVexButtonClicked);
		object.setPart(part);
		object.setOnItemClick(onItemClick);
	}

	/**
	 * With a previous ReceivedPartViewModel only changed values are pushed; any other previous
	 * model gets the full bind of bind(Object).
	 */
	@Override
	public void bind(Object target, EpoxyModel previousModel) {
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		if (!(previousModel instanceof ReceivedPartViewModel)) {
			object.setOnReturnOptionsButtonClicked(onReturnOptionsButtonClicked);
			object.setOnTalnoVexButtonClicked(onTalnoVexButtonClicked);
			object.setPart(part);
			object.setOnItemClick(onItemClick);
			return;
		}

		// Only push values that changed since the previous model
		ReceivedPartViewModel that = (ReceivedPartViewModel) previousModel;
		// Pushed only when the callback goes between null and set; a different non-null lambda
		// taking the place of an earlier non-null one is not pushed, and the view keeps the one it
		// has.
		if ((onReturnOptionsButtonClicked == null) != (that.onReturnOptionsButtonClicked == null)) {
			object.setOnReturnOptionsButtonClicked(onReturnOptionsButtonClicked);
		}
		if ((onTalnoVexButtonClicked == null) != (that.onTalnoVexButtonClicked == null)) {
			object.setOnTalnoVexButtonClicked(onTalnoVexButtonClicked);
		}
		// Example: old part null and new part set pushes the new part; both null pushes nothing;
		// new null and old set pushes null.
		if (part != null ? !part.equals(that.part) : that.part != null) {
			object.setPart(part);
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
		ViewGroup view = new ReceivedPartItemView(parent.getContext());
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	// Spans the full row
	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Example: with 3 spans per row this returns 3.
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
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		object.setOnItemClick(null);
		object.setOnReturnOptionsButtonClicked(null);
		object.setOnTalnoVexButtonClicked(null);
	}

	@Override
	public void handlePostBind(Object target, int position) {
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

		// Parts with usage info offer return options, the others ask for usage info
		Part part = object.getPart();
		// The part is read back from the view, so it reflects what bind set; with no part the card
		// keeps whatever the last bind left.
		if (part != null) {
			CardPairBinding binding = object.getBinding();
			// Example: usage "" gives the add-usage label and a ReceivedPartAddUsageClickListener;
			// usage "5" gives the return-options label and a
			// ReceivedPartReturnOptionsClickListener.
			if (part.getUsage().length() > 0) {
				binding.button.setText(object.getContext().getString(R.string.part_received_button_text_return_options));
				// A new listener is made on every bind and replaces the button's previous one.
				binding.button.setOnClickListener(new ReceivedPartReturnOptionsClickListener(object, part));
			} else {
				binding.button.setText(object.getContext().getString(R.string.add_usage_info));
				binding.button.setOnClickListener(new ReceivedPartAddUsageClickListener(object, part));
			}
			binding.firstText.setText(part.getName());
			binding.card.setOnClickListener(new ReceivedPartItemClickListener(object, part));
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
		return "ReceivedPartViewModel_{"
			+ "part_Part=" + part
			+ "}"
			+ super.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ReceivedPartViewModel)) return false;
		// Base model state such as the id is compared first, so models with different ids are
		// never equal.
		if (!super.equals(o)) return false;

		ReceivedPartViewModel that = (ReceivedPartViewModel) o;

		// Click handlers are compared only by presence
		if (part != null ? !part.equals(that.part) : that.part != null) return false;
		if ((onItemClick == null) != (that.onItemClick == null)) return false;
		if ((onReturnOptionsButtonClicked == null) != (that.onReturnOptionsButtonClicked == null)) return false;
		if ((onTalnoVexButtonClicked == null) != (that.onTalnoVexButtonClicked == null)) return false;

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
		result = 31 * result + (onReturnOptionsButtonClicked != null ? 1 : 0);
		result = 31 * result + (onTalnoVexButtonClicked != null ? 1 : 0);
		return result;
	}
}
