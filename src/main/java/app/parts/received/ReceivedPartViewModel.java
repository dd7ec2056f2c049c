package app.parts.received;

import android.view.View;
import android.view.ViewGroup;

import app.layout.bindings.CardPairBinding;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import com.evteren.commonDomain.entity.parts.Part;
import com.evteren.fieldserviceapp.R;

import e.y;

import kotlin.jvm.functions.Function1;

/**
* List model for a received part row.
*/
public class ReceivedPartViewModel extends s
		implements x {

	public Part part;
	public Function1<? super Part, y> onItemClick;
	public Function1<? super Part, y> onReturnOptionsButtonClicked;
	public Function1<? super Part, y> onTalnoVexButtonClicked;

	@SuppressWarnings({"unchecked", "varargs"})
	@Override
	public s H(long id) {
		super.H(id);
		return this;
	}

	@Override
	public void A(Object target) {
		// Pushes every value, with no comparison against an earlier state.
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		object.setOnReturnOptionsButtonClicked(onReturnOptionsButtonClicked);
		object.setOnTalnoVexButtonClicked(onTalnoVexButtonClicked);
		object.setPart(part);
		object.setOnItemClick(onItemClick);
	}

	@Override
	public void B(Object target, s previousModel) {
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		// Without a previous model of this type there is nothing to diff against, so every value
		// is pushed, as in A.
		if (!(previousModel instanceof ReceivedPartViewModel)) {
			object.setOnReturnOptionsButtonClicked(onReturnOptionsButtonClicked);
			object.setOnTalnoVexButtonClicked(onTalnoVexButtonClicked);
			object.setPart(part);
			object.setOnItemClick(onItemClick);
			return;
		}

		// Only push values that changed since the previous model
		ReceivedPartViewModel that = (ReceivedPartViewModel) previousModel;
		// Handlers are compared only by null or not null. Swapping one non-null handler for
		// another is not pushed here, and the view keeps the earlier one.
		if ((onReturnOptionsButtonClicked == null) != (that.onReturnOptionsButtonClicked == null)) {
			object.setOnReturnOptionsButtonClicked(onReturnOptionsButtonClicked);
		}
		if ((onTalnoVexButtonClicked == null) != (that.onTalnoVexButtonClicked == null)) {
			object.setOnTalnoVexButtonClicked(onTalnoVexButtonClicked);
		}
		// Part is compared with equals and is null-safe on both sides.
		if (part != null ? !part.equals(that.part) : that.part != null) {
			object.setPart(part);
		}
		if ((onItemClick == null) != (that.onItemClick == null)) {
			object.setOnItemClick(onItemClick);
		}
	}


	@Override
	public void y(n controller) {
		controller.addInternal(this);
		z(controller);
	}

	/**
	* Builds the item view in code, full width and wrapping its content in height.
	*
	* @param parent
	*/
	@Override
	public View D(ViewGroup parent) {
		ViewGroup view = new ReceivedPartItemView(parent.getContext());
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	// Spans the full row
	@Override
	public int F(int totalSpanCount, int position, int itemCount) {
		return totalSpanCount;
	}

	@Override
	public int G() {
		return 0;
	}

	@Override
	public int E() {
		// The view is built in code by D, so this model has no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public void P(Object target) {
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		// Only the handlers are cleared. The part stays set on the view.
		object.setOnItemClick(null);
		object.setOnReturnOptionsButtonClicked(null);
		object.setOnTalnoVexButtonClicked(null);
	}

	@Override
	public void g(Object target, int position) {
		ReceivedPartItemView object = (ReceivedPartItemView) target;
		Q("The model was changed during the bind call.", position);

		// Parts with usage info offer return options, the others ask for usage info
		Part part = object.part;
		// Reads the part already set on the view, not this model's field. A null part leaves the
		// button, name and listeners from the last bind untouched.
		if (part != null) {
			CardPairBinding binding = object.binding;
			// An empty usage string counts as no usage and shows the add usage action.
			if (part.getUsage().length() > 0) {
				binding.buttonAction.setText(object.getContext().getString(R.string.part_received_button_text_return_options));
				// Listeners are rebuilt on every bind so that they capture the part being shown
				// now.
				binding.buttonAction.setOnClickListener(new ReceivedPartReturnOptionsClickListener(object, part));
			} else {
				binding.buttonAction.setText(object.getContext().getString(R.string.add_usage_info));
				binding.buttonAction.setOnClickListener(new ReceivedPartAddUsageClickListener(object, part));
			}
			binding.textPartName.setText(part.getName());
			binding.cardContainer.setOnClickListener(new ReceivedPartItemClickListener(object, part));
		}
	}
	@Override
	public void t(w viewHolder, Object target, int position) {
		Q("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public String toString() {
		return "ReceivedPartViewModel_{"
			+ "part_Part=" + part
			+ "}"
			+ super.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ReceivedPartViewModel)) return false;
		// Fields are compared only after the superclass state matches.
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
		// Handlers add 1 or 0 by presence, matching equals, so models that differ only in handler
		// instances hash the same.
		result = 31 * result + (onItemClick != null ? 1 : 0);
		result = 31 * result + (onReturnOptionsButtonClicked != null ? 1 : 0);
		result = 31 * result + (onTalnoVexButtonClicked != null ? 1 : 0);
		return result;
	}
}
