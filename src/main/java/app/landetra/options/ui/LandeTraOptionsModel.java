/*
 * Epoxy model for a LandeTraOptionsView that lists one radio button per PartReturnOptionUi and
 * hands the chosen option object, not its text, to an optional callback. Callers set
 * returnOptions, which is required, and onLandeTraOptionClick through the builder, then call
 * addTo, which throws if returnOptions was never set. Epoxy runs bind before handlePostBind: bind
 * copies both values into the view, then handlePostBind inflates a new RadioGroup, swaps it in for
 * any earlier one, adds a button per option and keeps the binding in the view's binding field.
 * unbind uses that field to tear the group down. Equality and hashing cover the options list but
 * only the presence of a callback.
 */
package app.landetra.options.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.layout.bindings.RadioGroupBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi;
import com.evteren.fieldserviceapp.R;

import kotlin.Unit;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class LandeTraOptionsModel extends EpoxyModel implements GeneratedModel, LandeTraOptionsModelBuilder {
    /**
     * Bit 0 marks that returnOptions(...) was called, even with null, and addTo checks it.
     */
    public final BitSet assignedAttributes = new BitSet(2);
    public List<PartReturnOptionUi> returnOptions;
    /**
     * Optional; while null, the checked listener drops the selection.
     */
    public Function1<? super PartReturnOptionUi, Unit> onLandeTraOptionClick = null;

    public LandeTraOptionsModel() {
    }

    @Override
    public View buildView(ViewGroup parent) {
        LandeTraOptionsView landeTraOptionsView = new LandeTraOptionsView(parent.getContext());
        landeTraOptionsView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return landeTraOptionsView;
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
        LandeTraOptionsView landeTraOptionsView = (LandeTraOptionsView) obj;
        // Cleared first so a recycled view stops calling the callback of its previous model.
        landeTraOptionsView.setOnLandeTraOptionClick(null);
        // binding is null before the first post-bind or after an earlier unbind; buttons go first,
        // then the group is detached, and the field is cleared so the next post-bind starts fresh.
        if (landeTraOptionsView.binding != null) {
            landeTraOptionsView.binding.firstRadioGroup.removeAllViews();
            landeTraOptionsView.removeView(landeTraOptionsView.binding.firstRadioGroup);
            landeTraOptionsView.binding = null;
        }
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        LandeTraOptionsView landeTraOptionsView = (LandeTraOptionsView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        LayoutInflater inflater = LayoutInflater.from(landeTraOptionsView.getContext());
        // Inflation does not attach, so the new group joins the view only at addView below, after
        // any earlier group has been removed.
        View view = inflater.inflate(R.layout.item_return_part_options, landeTraOptionsView, false);
        // Removes the group from an earlier bind so groups do not pile up across rebinds.
        if (landeTraOptionsView.binding != null) {
            landeTraOptionsView.removeView(landeTraOptionsView.binding.firstRadioGroup);
        }
        landeTraOptionsView.addView(view);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must be a RadioGroup; any other root throws ClassCastException here.
        RadioGroup group = (RadioGroup) view;
        RadioGroupBinding binding = new RadioGroupBinding(group, group);
        // Each button's id is the option's index, which the checked listener uses to look it up
        int index = 0;
        // bind has already run, so these are the options it just set on the view.
        for (PartReturnOptionUi returnOption : landeTraOptionsView.getReturnOptions()) {
            RadioButton button = new RadioButton(landeTraOptionsView.getContext());
            // For two options the ids are 0 and 1; checking the second sends 1 to the listener,
            // which then fetches returnOptions.get(1).
            button.setId(index);
            button.setText(returnOption.getReturnOption());
            group.addView(button);
            index++;
        }
        // The listener reads the view's list at click time, so it sees whatever bind last set.
        group.setOnCheckedChangeListener(new LandeTraOptionCheckedListener(landeTraOptionsView));
        // Stored last; unbind and the next post-bind use it to find and remove this group.
        landeTraOptionsView.binding = binding;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        LandeTraOptionsView landeTraOptionsView = (LandeTraOptionsView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object obj) {
        LandeTraOptionsView landeTraOptionsView = (LandeTraOptionsView) obj;
        landeTraOptionsView.setReturnOptions(this.returnOptions);
        landeTraOptionsView.setOnLandeTraOptionClick(this.onLandeTraOptionClick);
    }

    @Override
    public void bind(Object obj, EpoxyModel other) {
        LandeTraOptionsView landeTraOptionsView = (LandeTraOptionsView) obj;
        // A model of another type cannot be diffed, so both values are pushed as in bind(Object).
        if (!(other instanceof LandeTraOptionsModel)) {
            landeTraOptionsView.setReturnOptions(this.returnOptions);
            landeTraOptionsView.setOnLandeTraOptionClick(this.onLandeTraOptionClick);
        } else {
            LandeTraOptionsModel that = (LandeTraOptionsModel) other;
            // The list is re-sent only when it differs by equals, with null equal only to null.
            if (this.returnOptions != null ? !this.returnOptions.equals(that.returnOptions) : that.returnOptions != null) {
                landeTraOptionsView.setReturnOptions(this.returnOptions);
            }
            // Callbacks are compared only by presence, so when both are non-null the view keeps
            // its existing one even if the new model holds another function.
            if ((this.onLandeTraOptionClick == null) != (that.onLandeTraOptionClick == null)) {
                landeTraOptionsView.setOnLandeTraOptionClick(this.onLandeTraOptionClick);
            }
        }
    }

    @Override
    public LandeTraOptionsModelBuilder withIds(final Number[] id) {
        // The array argument selects EpoxyModel's id(Number...), which folds the numbers into one
        // id.
        id(id);
        return this;
    }

    @Override
    public LandeTraOptionsModelBuilder returnOptions(List<PartReturnOptionUi> returnOptions) {
        // Bit 0 is set before onMutation, Epoxy's check against changing a model after it was
        // added, and it is set even when null is passed.
        this.assignedAttributes.set(0);
        onMutation();
        this.returnOptions = returnOptions;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LandeTraOptionsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LandeTraOptionsModel that = (LandeTraOptionsModel) o;
        if ((this.returnOptions != null ? !this.returnOptions.equals(that.returnOptions) : that.returnOptions != null)) {
            return false;
        }
        // Different non-null callbacks still compare equal, matching the presence-only diff in
        // bind(Object, EpoxyModel).
        return (this.onLandeTraOptionClick == null) == (that.onLandeTraOptionClick == null);
    }

    @Override
    public int hashCode() {
        // Example: with parent hash 0, an empty list (hash 1) and no callback, the result is 31·1
        // + 0 = 31.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (this.returnOptions != null ? this.returnOptions.hashCode() : 0);
        result = 31 * result + (this.onLandeTraOptionClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label is LandeTraOptionsItemModel_ rather than the class name, and the callback is
        // not printed.
        return "LandeTraOptionsItemModel_{" +
                "returnOptions_List=" + returnOptions +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs only after the model has already been added to the controller.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setReturnOptions");
        }
    }


    @Override
    public LandeTraOptionsModelBuilder onLandeTraOptionClick(Function1<? super PartReturnOptionUi, Unit> function1) {
        // No attribute bit is touched, so the callback stays optional.
        onMutation();
        this.onLandeTraOptionClick = function1;
        return this;
    }
}
