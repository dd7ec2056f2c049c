/*
 * Describes one full-width date row in an Epoxy list. Builder methods record a container ID, a
 * value, an editable flag and an update listener, and each one calls onMutation so Epoxy can
 * reject changes made after the model is added. addTo refuses a model whose container ID was never
 * set. bind pushes the fields into a DatePickerItemView. handlePostBind then reads the value back
 * from the view, shows it as a short date in the input field and wires the divider to a
 * DatePickerClickListener. unbind detaches the update listener and the divider click handler.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.failure.AppException;
import app.ui.binding.TextInputContainerBinding;
import app.report.format.DateFormats;
import app.result.Result;
import app.signature.presenter.TransportLogger;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import java.util.BitSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Model for DatePickerItemView
 */
public class DatePickerViewModel
        extends EpoxyModel<DatePickerItemView>
        implements GeneratedModel<DatePickerItemView>, DatePickerModelBuilder {
    /**
     * Bit 1 is set by containerID and checked in addTo; no other bit is read or written in this
     * class.
     */
    public final BitSet assignedAttributes_datePickerModel = new BitSet(4);
    /**
     * Raw value for the view. handlePostBind turns it into text with toString, so a date only
     * shows if that text is something OffsetDateTime.parse accepts.
     */
    public Object value_Object = null;

    public String containerID_String;

    public boolean editable_Boolean = false;

    /**
     * Compared only by whether it is null in equals, hashCode and the partial rebind, so swapping
     * one non-null listener for another is not seen as a change.
     */
    public Function2<? super String, Object, Unit> updateListener_Function2 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the debug validation, so a model with no container ID fails as soon as it
        // is added to the controller rather than later at bind time.
        if (!assignedAttributes_datePickerModel.get(1)) {
            throw new IllegalStateException("A value is required for setContainerID");
        }
    }

    @Override
    public void bind(DatePickerItemView object) {
        // A full bind pushes all four attributes, and the view receives the container ID and
        // editable flag before the value.
        object.setContainerID(containerID_String);
        object.setEditable(editable_Boolean);
        object.setValue(value_Object);
        object.setUpdateListener(updateListener_Function2);
    }

    @Override
    public void bind(DatePickerItemView object, EpoxyModel<?> m) {
        if (!(m instanceof DatePickerViewModel)) {
            object.setContainerID(containerID_String);
            object.setEditable(editable_Boolean);
            object.setValue(value_Object);
            object.setUpdateListener(updateListener_Function2);
            return;
        }
        DatePickerViewModel that = (DatePickerViewModel) m;
        if ((containerID_String != null ? !containerID_String.equals(that.containerID_String)
                : that.containerID_String != null)) {
            object.setContainerID(containerID_String);
        }
        if (editable_Boolean != that.editable_Boolean) {
            object.setEditable(editable_Boolean);
        }
        if ((value_Object != null ? !value_Object.equals(that.value_Object) : that.value_Object != null)) {
            object.setValue(value_Object);
        }
        if ((updateListener_Function2 == null) != (that.updateListener_Function2 == null)) {
            object.setUpdateListener(updateListener_Function2);
        }
    }

    @Override
    public void handlePostBind(final DatePickerItemView object, int position) {
        // Epoxy compares the model's current hash with the one recorded when it was added and
        // throws if they differ.
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
        // The value is read back from the view rather than from value_Object, so this step relies
        // on bind having just called setValue.
        TextInputContainerBinding binding = object.binding;
        Object input = object.getValue();
        String text = "";
        if (input == null) TransportLogger.emptyString(StringCompanionObject.INSTANCE);
        // A null value becomes the empty string; any other object becomes its toString text.
        final String value = new StringBuilder().append(input != null ? input : "").toString();
        final String string = value;

        EditText editText = binding.input;
        final DateTimeFormatter f = DateFormats.SHORT_DATE;
        // With an empty value there is nothing to parse, and the field text stays "".
        if (string.length() == 0) {
            TransportLogger.emptyString(StringCompanionObject.INSTANCE);
        } else {
            Result result;
            // If the value cannot be parsed, for example "abc", OffsetDateTime.parse throws. The
            // failure branch then leaves text as "", so the field shows a blank rather than the
            // raw value.
            try {
                String formattedString = f.format(OffsetDateTime.parse(string));
                result = new Result.Success<>(formattedString);
            } catch (Exception exception) {
                exception.printStackTrace();
                result = new Result.Failure(new AppException.WrappedFailure(exception));
            }

            if (result instanceof Result.Failure) {
                ((Result.Failure) result).getError().getMessage();
                TransportLogger.emptyString(StringCompanionObject.INSTANCE);
            } else if (result instanceof Result.Success) {
                text = (String) ((Result.Success) result).getData();
            } else {
                // Result is handled as exactly these two cases here; any other subtype ends the
                // bind with this exception.
                throw new NoWhenBranchMatchedException();
            }
        }
        editText.setText(text);

        // The raw, unformatted string, not the displayed text, goes to a new click listener, which
        // is created on every bind.
        binding.divider.setOnClickListener(new DatePickerClickListener(object, string));

        // Called last, after bind has set the editable flag on the view and after the text and
        // click handler are in place.
        object.toggleChildrenEnabled();
    }

    @Override
    public void unbind(DatePickerItemView object) {
        // Clears both the update listener and the divider click handler, so a recycled view keeps
        // no callbacks from this row.
        object.setUpdateListener(null);
        object.binding.divider.setOnClickListener(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row take a whole grid row.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel<DatePickerItemView> id(long id) {
        super.id(id);
        return this;
    }

    public DatePickerModelBuilder containerID(String containerID) {
        // A null container ID is rejected before bit 1 is set, so addTo still fails for a model
        // that only received null.
        if (containerID == null) {
            throw new IllegalArgumentException("containerID cannot be null");
        }
        assignedAttributes_datePickerModel.set(1);
        onMutation();
        containerID_String = containerID;
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code, with match-parent width and wrap-content height;
        // getDefaultLayout throws because no layout resource is involved.
        DatePickerItemView value = new DatePickerItemView(parent.getContext());
        value.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return value;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DatePickerItemView object, int position) {
        // This is the same hash check as after binding, but it covers changes made between addTo
        // and the start of the bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DatePickerViewModel)) return false;
        // Base model equality, such as the id, must hold before the attributes are compared.
        if (!super.equals(o)) return false;
        DatePickerViewModel that = (DatePickerViewModel) o;
        if (value_Object != null ? !value_Object.equals(that.value_Object) : that.value_Object != null)
            return false;
        if (containerID_String != null ? !containerID_String.equals(that.containerID_String) : that.containerID_String != null)
            return false;
        if (editable_Boolean != that.editable_Boolean) return false;
        if ((updateListener_Function2 == null) != (that.updateListener_Function2 == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four constant slots ahead of the model's own attributes
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // The slot order is value, container ID, editable, listener. A non-null listener always
        // adds 1, so two models that differ only in which non-null listener they hold hash the
        // same, which matches equals.
        result = 31 * result + (value_Object != null ? value_Object.hashCode() : 0);
        result = 31 * result + (containerID_String != null ? containerID_String.hashCode() : 0);
        result = 31 * result + (editable_Boolean ? 1 : 0);
        result = 31 * result + (updateListener_Function2 != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // The listener is left out of the text.
        return "DatePickerViewModel_{"
                + "value_Object=" + value_Object
                + ", containerID_String=" + containerID_String
                + ", editable_Boolean=" + editable_Boolean
                + "}"
                + super.toString();
    }

    /**
     * onMutation runs before the field is written, so a model already added to a controller fails
     * before its state changes.
     */
    public DatePickerViewModel value(Object value) {
        onMutation();
        this.value_Object = value;
        return this;
    }

    public DatePickerViewModel editable(boolean editable) {
        onMutation();
        this.editable_Boolean = editable;
        return this;
    }

    public DatePickerViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener_Function2 = updateListener;
        return this;
    }
}
