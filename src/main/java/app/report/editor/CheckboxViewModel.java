/*
 * Epoxy model for a full-width checkbox row whose CheckboxItemView is built in code. Chained
 * setters fill the fields, and setContainerID and setLabel must both be called or addTo throws.
 * bind pushes the fields into the view, either all of them or only those that differ from a
 * previous model of the same type. handlePostBind then reads the view's value and label back, sets
 * the title and the checked state, and attaches a ToggleCheckListener.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.CheckBoxTitleBinding;
import app.signature.presenter.TransportLogger;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

public class CheckboxViewModel extends EpoxyModel implements GeneratedModel, CheckboxInputModel {
    /**
     * Bit 2 records setContainerID; addTo also requires bit 1 before accepting the model.
     */
    public final BitSet setFlags = new BitSet(5);
    /**
     * Optional. handlePostBind turns the value that bind passed to the view into text and parses
     * it as a boolean, so only "true", in any letter case, checks the box.
     */
    public Object value = null;
    /**
     * Required; setLabel assigns it and records bit 1.
     */
    public String label;
    /**
     * Required; setContainerID assigns it and records bit 2.
     */
    public String containerID;
    public boolean editable = false;
    public Function2<? super String, Object, Unit> updateListener = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every span, so it fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this so id can be chained with the other setters.
        super.id(j);
        return this;
    }

    /**
     * Null throws before bit 2 is set, so the flag marks only a real id.
     */
    public CheckboxInputModel setContainerID(String containerID) {
        if (containerID == null) {
            throw new IllegalArgumentException("containerID cannot be null");
        } else {
            this.setFlags.set(2);
            this.onMutation();
            this.containerID = containerID;
            return this;
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Both checks run after super.addTo and addWithDebugValidation, so a failing model has already reached the
        // controller.
        if (!this.setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setContainerID");
        } else if (!this.setFlags.get(1)) {
            throw new IllegalStateException("A value is required for setLabel");
        }
    }

    @Override
    public int getDefaultLayout() {
        // Always throws, because the view comes only from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new CheckboxItemView(parent.getContext());
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Epoxy compares the model's current state with the state recorded when it was added and
        // fails on any difference.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        CheckboxItemView view = (CheckboxItemView) object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        CheckBoxTitleBinding binding = view.binding;
        // The value is read from the view, so it is whatever the last bind passed in.
        Object value = view.getValue();
        // Null calls TransportLogger.emptyString and becomes "", which parses as false.
        if (value == null) {
            TransportLogger.emptyString(StringCompanionObject.INSTANCE);
            value = "";
        }

        String text = value.toString();
        binding.title.setText(view.getLabel());
        // The listener is detached during setChecked and attached afterwards, so it receives only
        // changes made after binding.
        binding.checkBox.setOnCheckedChangeListener(null);
        // Example: Boolean.TRUE gives "true" and a checked box, while "yes", "1" or "" leave it
        // unchecked.
        binding.checkBox.setChecked(Boolean.parseBoolean(text));
        binding.checkBox.setOnCheckedChangeListener(new ToggleCheckListener(view));
        view.toggleChildrenEnabled();
    }

    @Override
    public void bind(Object object) {
        this.bindView((CheckboxItemView) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        CheckboxItemView view = (CheckboxItemView) object;
        // With no same-type model to compare, every field is pushed through bindView.
        if (!(previousModel instanceof CheckboxViewModel)) {
            this.bindView(view);
        } else {
            CheckboxViewModel that = (CheckboxViewModel) previousModel;
            // From here each field is set on the view only when it differs from the previous
            // model's, checked by null-safe equals.
            if (this.containerID != null ? !this.containerID.equals(that.containerID) : that.containerID != null) {
                view.setContainerID(this.containerID);
            }

            if (this.editable != that.editable) {
                view.setEditable(this.editable);
            }

            if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
                view.setValue(this.value);
            }

            if ((this.updateListener == null) != (that.updateListener == null)) {
                view.setUpdateListener(this.updateListener);
            }

            if (this.label != null ? !this.label.equals(that.label) : that.label != null) {
                view.setLabel(this.label);
            }

        }
    }

    @Override
    public void unbind(Object object) {
        CheckboxItemView view = (CheckboxItemView) object;
        // Clears the listener and calls cancelJob, so a recycled view keeps no callback from this
        // model.
        view.setUpdateListener(null);
        view.cancelJob();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CheckboxViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            CheckboxViewModel that = (CheckboxViewModel) other;
            if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
                return false;
            }

            if (this.label != null ? !this.label.equals(that.label) : that.label != null) {
                return false;
            }

            if (this.containerID != null ? !this.containerID.equals(that.containerID) : that.containerID != null) {
                return false;
            }

            if (this.editable != that.editable) {
                return false;
            } else {
                // The listener counts only by being null or not, matching the partial bind and hashCode.
                return (this.updateListener == null) == (that.updateListener == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, folding each in with 31. The four zero
        // terms only multiply the base hash again, and the listener adds 1 or 0 depending on
        // whether it is null.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.value != null ? this.value.hashCode() : 0);
        result = result * 31 + (this.label != null ? this.label.hashCode() : 0);
        result = result * 31 + (this.containerID != null ? this.containerID.hashCode() : 0);
        result = result * 31 + (this.editable ? 1 : 0);
        return result * 31 + (this.updateListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The listener is left out of the text.
        builder.append("CheckboxViewModel_{value_Object=");
        builder.append(this.value);
        builder.append(", label_String=");
        builder.append(this.label);
        builder.append(", containerID_String=");
        builder.append(this.containerID);
        builder.append(", editable_Boolean=");
        builder.append(this.editable);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Pushes all five fields, and is used for a first bind and after a model of another type.
     */
    public void bindView(CheckboxItemView view) {
        view.setContainerID(this.containerID);
        view.setEditable(this.editable);
        view.setValue(this.value);
        view.setUpdateListener(this.updateListener);
        view.setLabel(this.label);
    }

    /**
     * value, editable and updateListener are optional: they set no flag, and each calls onMutation
     * before assigning.
     */
    public CheckboxViewModel value(Object value) {
        onMutation();
        this.value = value;
        return this;
    }

    public CheckboxViewModel editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public CheckboxViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener = updateListener;
        return this;
    }

    public CheckboxViewModel setLabel(String setLabel) {
        // Null throws before bit 1 is set, so the label check in addTo passes only after a
        // non-null label.
        if (setLabel == null) {
            throw new IllegalArgumentException("setLabel cannot be null");
        }
        setFlags.set(1);
        onMutation();
        this.label = setLabel;
        return this;
    }
}
