/*
 * Epoxy model that renders a list of PartUsageInfoUi entries as radio buttons in an
 * AddPartUsageInfoListView. usageInfos must be set before addTo, which checks a flag in
 * requiredFlags; the click callback is optional. bind copies the list and the callback to the
 * view. handlePostBind then inflates a fresh RadioGroup, swaps it in for any earlier one, adds one
 * button per entry with its list index as id, and attaches a UsageInfoCheckedListener that turns a
 * checked id back into its entry. unbind detaches that group and clears the callback.
 */
package app.talnovex.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.layout.bindings.RadioPairBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi;
import com.evteren.fieldserviceapp.R;

import kotlin.Unit;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class PartUsageInfoItemModel extends EpoxyModel<AddPartUsageInfoListView> implements GeneratedModel<AddPartUsageInfoListView>, PartUsageInfoItemModelBuilder {
    /**
     * Bit 0 marks that usageInfos was called; the second bit is never set or read here.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public List<PartUsageInfoUi> usageInfos;

    @Override
    public AddPartUsageInfoListView buildView(ViewGroup parent) {
        AddPartUsageInfoListView view = new AddPartUsageInfoListView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after super.addTo, so the exception comes once the model is already registered with
        // the controller.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setUsageInfos");
        }
    }

    @Override
    public void bind(AddPartUsageInfoListView object) {
        object.setOnUsageInfoClicked(onUsageInfoClicked_Function1);
        object.setUsageInfos(usageInfos);
    }

    @Override
    public void bind(AddPartUsageInfoListView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof PartUsageInfoItemModel)) {
            object.setOnUsageInfoClicked(onUsageInfoClicked_Function1);
            object.setUsageInfos(usageInfos);
            return;
        }
        PartUsageInfoItemModel that = (PartUsageInfoItemModel) previousModel;
        // The callback is compared only by null-ness. The list is compared with equals, so an
        // equal new list causes no rebind.
        if ((onUsageInfoClicked_Function1 == null) != (that.onUsageInfoClicked_Function1 == null)) {
            object.setOnUsageInfoClicked(onUsageInfoClicked_Function1);
        }
        if (usageInfos != null ? !usageInfos.equals(that.usageInfos) : that.usageInfos != null) {
            object.setUsageInfos(usageInfos);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AddPartUsageInfoListView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AddPartUsageInfoListView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        LayoutInflater inflater = LayoutInflater.from(object.getContext());
        int index = 0;
        // A new radio group is inflated on every bind and replaces the one added before.
        if (object.binding != null) {
            // binding is null on the first bind and after unbind; otherwise it holds the group
            // added by the previous handlePostBind.
            object.removeView(object.binding.secondRadioGroup);
        }
        // The layout is inflated without attaching and then added explicitly. Its root must be a
        // RadioGroup, or the cast below throws ClassCastException.
        View rootView = inflater.inflate(R.layout.item_add_usage_info, object, false);
        object.addView(rootView);
        Objects.requireNonNull(rootView, "rootView");
        RadioGroup radioGroup = (RadioGroup) rootView;
        // The same group fills both binding slots; only secondRadioGroup is read later, to find
        // and remove it.
        RadioPairBinding binding = new RadioPairBinding(radioGroup, radioGroup);

        // Each radio button's id is its position in the list
        for (PartUsageInfoUi usageInfo : object.getUsageInfos()) {
            // Iterates the view's list, which bind set just before. With three entries the buttons
            // get ids 0, 1 and 2; an empty list leaves the group with no buttons.
            String displayText = usageInfo.getDisplayText();
            RadioButton radioButton = new RadioButton(object.getContext());
            radioButton.setId(index);
            radioButton.setText(displayText);
            radioGroup.addView(radioButton);
            index++;
        }

        radioGroup.setOnCheckedChangeListener(new UsageInfoCheckedListener(object));
        // Stored so that the next bind or unbind can remove this group.
        object.binding = binding;
    }

    @Override
    public void unbind(AddPartUsageInfoListView object) {
        object.setOnUsageInfoClicked(null);
        // The buttons are removed before the group is detached, and binding is set to null so the
        // next handlePostBind has nothing to remove.
        RadioPairBinding binding = object.binding;
        if (binding != null) {
            binding.secondRadioGroup.removeAllViews();
            object.removeView(binding.secondRadioGroup);
            object.binding = null;
        }
    }

    @Override
    public EpoxyModel<AddPartUsageInfoListView> id(long id) {
        super.id(id);
        return this;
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
    public PartUsageInfoItemModelBuilder ids(Number[] ids) {
        // Delegates to the inherited id(Number...) overload and returns this for chaining.
        id(ids);
        return this;
    }

    @Override
    public PartUsageInfoItemModelBuilder usageInfos(List<PartUsageInfoUi> usageInfos) {
        // The flag is set before onMutation and whatever the argument is, so even a null list
        // passes the addTo check.
        this.requiredFlags.set(0);
        onMutation();
        this.usageInfos = usageInfos;
        return this;
    }

    /**
     * Optional callback, null by default; bind passes it to the view and unbind clears it.
     */
    public Function1<? super PartUsageInfoUi, Unit> onUsageInfoClicked_Function1 = null;

    @Override
    public PartUsageInfoItemModelBuilder onUsageInfoClicked(Function1<? super PartUsageInfoUi, Unit> onUsageInfoClicked) {
        onMutation();
        onUsageInfoClicked_Function1 = onUsageInfoClicked;
        return this;
    }

    /**
     * Equal when the inherited fields match, the lists are equal, and both callbacks are null or
     * both are non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PartUsageInfoItemModel)) return false;
        if (!super.equals(o)) return false;
        PartUsageInfoItemModel that = (PartUsageInfoItemModel) o;
        if (usageInfos != null ? !usageInfos.equals(that.usageInfos) : that.usageInfos != null)
            return false;
        if ((onUsageInfoClicked_Function1 == null) != (that.onUsageInfoClicked_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The list hash plus 1 or 0 for the callback covers the same fields that equals compares.
        result = 31 * result + (usageInfos != null ? usageInfos.hashCode() : 0);
        result = 31 * result + (onUsageInfoClicked_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the list is printed.
        return "PartUsageInfoItemModel_{"
                + "usageInfos_List=" + usageInfos
                + "}" + super.toString();
    }
}
