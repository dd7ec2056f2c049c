/*
 * Epoxy model for a full-width single-choice dropdown row whose SingleSelectionInputView is built
 * in code. Chained setters fill the fields, and setContainerID and setValuesForSelection must both
 * be called or addTo throws. bind pushes the fields into the view, either all of them or only
 * those that differ from a previous model of the same type. handlePostBind then reads the options
 * and the value back from the view and lists every option's display text in an
 * AutoCompleteTextView. It shows the text of the option that matches the value and installs a
 * SelectionClickListener over the same list.
 */
package app.report.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.ui.binding.AutoCompleteBinding;
import app.signature.presenter.TransportLogger;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.reporting.editor.entity.ValueForSelection;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public class SingleSelectionInputViewModel extends EpoxyModel implements GeneratedModel, SelectionInputModel {
    /**
     * Bit 2 records setContainerID and bit 1 records setValuesForSelection. addTo checks these same
     * indexes, so they must stay in step.
     */
    public final BitSet setFlags = new BitSet(5);
    /**
     * Optional. It is matched as text against the option values, so only its String.valueOf form
     * counts.
     */
    public Object value = null;
    /**
     * Defaults to false when editable is never called.
     */
    public boolean editable = false;
    public Function2<? super String, Object, Unit> updateListener = null;
    /**
     * Required options. equals, hashCode and the partial bind compare this list with List.equals,
     * element by element.
     */
    public List<ValueForSelection> valuesForSelection;
    /**
     * Required; setContainerID assigns it and records bit 2.
     */
    public String containerID;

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
        super.id(j);
        // Returns this so id can be chained.
        return this;
    }

    /**
     * Null throws before bit 2 is set; otherwise the id is stored and the model is returned as
     * SelectionInputModel.
     */
    public SelectionInputModel setContainerID(String containerID) {
        if (containerID == null) {
            throw new IllegalArgumentException("containerID cannot be null");
        } else {
            this.setFlags.set(2);
            this.onMutation();
            this.containerID = containerID;
            return this;
        }
    }

    /**
     * The raw List is stored by reference with no check on its element type, and null throws
     * before bit 1 is set.
     */
    public SelectionInputModel setValuesForSelection(List valuesForSelection) {
        if (valuesForSelection == null) {
            throw new IllegalArgumentException("valuesForSelection cannot be null");
        } else {
            this.setFlags.set(1);
            this.onMutation();
            this.valuesForSelection = valuesForSelection;
            return this;
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Validation runs after super.addTo and addWithDebugValidation, so a model missing a required value throws only
        // after it was handed to the controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setContainerID");
        } else if (!this.setFlags.get(1)) {
            throw new IllegalStateException("A value is required for setValuesForSelection");
        }
    }

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, and asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new SingleSelectionInputView(parent.getContext());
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
        SingleSelectionInputView view = (SingleSelectionInputView) object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        AutoCompleteBinding binding = view.binding;
        // The options and the value are read from the view, so they are whatever the last bind
        // passed in.
        List<ValueForSelection> values = view.getValuesForSelection();
        // String.valueOf gives "null" for a null value and "3" for the number 3, and this text
        // must equal an option's value exactly.
        String currentValue = String.valueOf(view.getValue());
        // show the display text of the entry whose value matches the view's value
        Iterator<ValueForSelection> iterator = values.iterator();
        ValueForSelection selected = null;
        while (iterator.hasNext()) {
            ValueForSelection candidate = iterator.next();
            // Intrinsics.areEqual is a null-safe equals. The loop stops at the first match, so a
            // later option with the same value is never chosen.
            if (Intrinsics.areEqual(candidate.getValue(), currentValue)) {
                selected = candidate;
                break;
            }
        }
        String displayText;
        // When no option matches, or the matching option's display text is null, displayText is
        // null at this point.
        if (selected != null) {
            displayText = selected.getDisplayText();
        } else {
            displayText = null;
        }
        // Falls back to "" after calling TransportLogger.emptyString, so setText and the length
        // call below never receive null.
        if (displayText == null) {
            TransportLogger.emptyString(StringCompanionObject.INSTANCE);
            displayText = "";
        }
        Context context = view.getContext();
        // Holds one display text per option in list order, so adapter position i shows element i
        // of values.
        ArrayList displayTexts = new ArrayList(values.size());
        Iterator<ValueForSelection> textIterator = values.iterator();

        while (textIterator.hasNext()) {
            displayTexts.add(textIterator.next().getDisplayText());
        }

        // A stock Android layout for a one-line dropdown row.
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, displayTexts);
        AutoCompleteTextView dropdown = binding.dropdown;
        dropdown.setAdapter(adapter);
        dropdown.setThreshold(0);
        // Passing false sets the text without filtering the adapter, so every option stays listed.
        dropdown.setText(displayText, false);
        // Puts the cursor after the last character; for "" that is position 0.
        dropdown.setSelection(displayText.length());
        // The listener gets the same values list that the adapter was built from.
        dropdown.setOnItemClickListener(new SelectionClickListener(values, view, dropdown));
        view.toggleChildrenEnabled();
    }

    @Override
    public void bind(Object object) {
        this.bindView((SingleSelectionInputView) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        SingleSelectionInputView view = (SingleSelectionInputView) object;
        // With no same-type model to compare, every field is pushed through bindView.
        if (!(previousModel instanceof SingleSelectionInputViewModel)) {
            this.bindView(view);
        } else {
            SingleSelectionInputViewModel that = (SingleSelectionInputViewModel) previousModel;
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

            // List.equals compares the elements, so a new list with equal contents is not set
            // again.
            if (this.valuesForSelection != null
                    ? !this.valuesForSelection.equals(that.valuesForSelection)
                    : that.valuesForSelection != null) {
                view.setValuesForSelection(this.valuesForSelection);
            }
        }

    }

    @Override
    public void unbind(Object object) {
        SingleSelectionInputView view = (SingleSelectionInputView) object;
        // Clears the listener and calls cancelJob, so a recycled view keeps no callback from this
        // model.
        view.setUpdateListener(null);
        view.cancelJob();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SingleSelectionInputViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            SingleSelectionInputViewModel that = (SingleSelectionInputViewModel) other;
            if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
                return false;
            }

            if (this.valuesForSelection != null
                    ? !this.valuesForSelection.equals(that.valuesForSelection)
                    : that.valuesForSelection != null) {
                return false;
            }

            if (this.containerID != null ? !this.containerID.equals(that.containerID) : that.containerID != null) {
                return false;
            }

            if (this.editable != that.editable) {
                return false;
            } else {
                // The listener compares only by being null or not, matching the partial bind and hashCode.
                return (this.updateListener == null) == (that.updateListener == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, folding each in with 31. The listener adds
        // 1 or 0 depending on whether it is null, as in equals.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.value != null ? this.value.hashCode() : 0);
        result = result * 31 + (this.valuesForSelection != null ? this.valuesForSelection.hashCode() : 0);
        result = result * 31 + (this.containerID != null ? this.containerID.hashCode() : 0);
        result = result * 31 + (this.editable ? 1 : 0);
        return result * 31 + (this.updateListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The listener is left out of the text.
        builder.append("SingleSelectionInputViewModel_{value_Object=");
        builder.append(this.value);
        builder.append(", valuesForSelection_List=");
        builder.append(this.valuesForSelection);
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
    public void bindView(SingleSelectionInputView view) {
        view.setContainerID(this.containerID);
        view.setEditable(this.editable);
        view.setValue(this.value);
        view.setUpdateListener(this.updateListener);
        view.setValuesForSelection(this.valuesForSelection);
    }

    /**
     * value, editable and updateListener are optional: they set no flag, and each calls onMutation
     * before assigning.
     */
    public SingleSelectionInputViewModel value(Object value) {
        onMutation();
        this.value = value;
        return this;
    }

    public SingleSelectionInputViewModel editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public SingleSelectionInputViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener = updateListener;
        return this;
    }
}
