/*
 * Epoxy model for a NotReceivedReasonListView that shows one radio button per ReasonItem and
 * reports the chosen reason's text through an optional callback. Callers set reasons, which is
 * required, and onReasonClicked through the builder, then call addTo, which throws if reasons was
 * never set. Epoxy calls bind before handlePostBind: bind copies both values into the view, then
 * handlePostBind swaps in a freshly inflated radio group with a button per reason and keeps its
 * binding in the view's controller field. unbind clears the callback and tears that group down.
 * Equality and hashing follow the reasons list but only whether a callback is present.
 */
package app.belsaza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.layout.bindings.RadioChoiceBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.fieldserviceapp.R;

import kotlin.Unit;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class BelsaZaReasonsModel extends EpoxyModel implements GeneratedModel, BelsaZaReasonsModelBuilder {
    /**
     * Bit 0 records that reasons(...) was called, even with null, and addTo checks it.
     */
    public final BitSet assignedAttributes = new BitSet(2);

    public List<ReasonItem> reasons;

    /**
     * Optional; while it is null the checked listener does nothing with a selection.
     */
    public Function1<? super String, Unit> onReasonClicked = null;

    public BelsaZaReasonsModel() {
    }

    @Override
    public View buildView(ViewGroup parent) {
        NotReceivedReasonListView reasonListView = new NotReceivedReasonListView(parent.getContext());
        reasonListView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return reasonListView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(Object obj) {
        NotReceivedReasonListView reasonListView = (NotReceivedReasonListView) obj;
        // Cleared first so a recycled view stops calling the callback of the model it last showed.
        reasonListView.setOnReasonClicked(null);
        // controller is null before the first post-bind or after an earlier unbind; buttons are
        // removed, then the group is detached, and the field is cleared so the next post-bind
        // starts from nothing.
        if (reasonListView.controller != null) {
            reasonListView.controller.choiceRadioGroup.removeAllViews();
            reasonListView.removeView(reasonListView.controller.choiceRadioGroup);
            reasonListView.controller = null;
        }
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        NotReceivedReasonListView reasonListView = (NotReceivedReasonListView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Drops the group from an earlier bind so repeated binds do not stack radio groups in the
        // view.
        if (reasonListView.controller != null) {
            reasonListView.removeView(reasonListView.controller.choiceRadioGroup);
        }
        LayoutInflater inflater = LayoutInflater.from(reasonListView.getContext());
        // Inflated without attaching and added by hand just below; the layout's root must be a
        // RadioGroup or the cast throws ClassCastException.
        View view = inflater.inflate(R.layout.item_not_received_part_reason, reasonListView, false);
        reasonListView.addView(view);
        Objects.requireNonNull(view, "rootView");
        RadioGroup group = (RadioGroup) view;
        RadioChoiceBinding binding = new RadioChoiceBinding(group, group);
        // Each button's id is the reason's index, which the checked listener uses to look it up
        int index = 0;
        // Reads the reasons back from the view, where bind has just set them.
        for (ReasonItem reason : reasonListView.getReasons()) {
            RadioButton button = new RadioButton(reasonListView.getContext());
            // With three reasons the ids are 0, 1 and 2, and checking the third button hands 2 to
            // the listener.
            button.setId(index);
            // reasonRes is a string resource id, the same one the listener later resolves with
            // getText.
            button.setText(reason.getReasonRes());
            group.addView(button);
            index++;
        }
        group.setOnCheckedChangeListener(new BelsaZaReasonCheckedListener(group, reasonListView));
        // Stored last so unbind and the next post-bind can find and remove this group.
        reasonListView.controller = binding;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        NotReceivedReasonListView reasonListView = (NotReceivedReasonListView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object obj) {
        NotReceivedReasonListView reasonListView = (NotReceivedReasonListView) obj;
        reasonListView.setReasons(this.reasons);
        reasonListView.setOnReasonClicked(this.onReasonClicked);
    }

    @Override
    public void bind(Object obj, EpoxyModel other) {
        NotReceivedReasonListView reasonListView = (NotReceivedReasonListView) obj;
        // A model of another type offers nothing to diff against, so both values are pushed as in
        // bind(Object).
        if (!(other instanceof BelsaZaReasonsModel)) {
            reasonListView.setReasons(this.reasons);
            reasonListView.setOnReasonClicked(this.onReasonClicked);
        } else {
            BelsaZaReasonsModel that = (BelsaZaReasonsModel) other;
            // The list is re-sent only when it differs by equals, with null equal only to null.
            if (this.reasons != null ? !this.reasons.equals(that.reasons) : that.reasons != null) {
                reasonListView.setReasons(this.reasons);
            }
            // Callbacks are compared only by presence: if both old and new are non-null, the view
            // keeps the one it already holds even when the new model carries a different function.
            if ((this.onReasonClicked == null) != (that.onReasonClicked == null)) {
                reasonListView.setOnReasonClicked(this.onReasonClicked);
            }
        }
    }

    @Override
    public BelsaZaReasonsModelBuilder withIds(final Number[] ids) {
        id(ids);
        return this;
    }


    @Override
    public BelsaZaReasonsModelBuilder reasons(List<ReasonItem> reasons) {
        // onMutation lets Epoxy reject changes to a model already added to a controller.
        this.assignedAttributes.set(0);
        onMutation();
        this.reasons = reasons;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BelsaZaReasonsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BelsaZaReasonsModel that = (BelsaZaReasonsModel) o;
        if ((this.reasons != null ? !this.reasons.equals(that.reasons) : that.reasons != null)) {
            return false;
        }
        // Two models with different non-null callbacks compare equal, matching the presence-only
        // diff in bind(Object, EpoxyModel).
        return (this.onReasonClicked == null) == (that.onReasonClicked == null);
    }

    @Override
    public int hashCode() {
        // With parent hash h, list hash r and a callback set, the result is h·31^6 + 31·r + 1; for
        // h = 0 and r = 2 that gives 63.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (this.reasons != null ? this.reasons.hashCode() : 0);
        result = 31 * result + (this.onReasonClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the reasons list is printed; the callback is not.
        return "BelsaZaReasonsModel_{" +
                "reasons_List=" + reasons +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs only after super.addTo has already added the model.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setReasons");
        }
    }

    @Override
    public BelsaZaReasonsModelBuilder onReasonClicked(Function1<? super String, Unit> function1) {
        // No attribute bit is set here, so the callback stays optional.
        onMutation();
        this.onReasonClicked = function1;
        return this;
    }
}
