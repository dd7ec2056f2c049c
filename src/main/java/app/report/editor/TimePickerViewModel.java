/*
 * Describes a full-width time row. The model holds a container ID, which must be set before addTo
 * succeeds, plus a value, an editable flag and an update listener, and bind pushes these onto a
 * TimePickerItemView. handlePostBind reads the value back from the view, writes its time of day
 * into the edit text in the device's 12- or 24-hour style, and wires the divider to a
 * TimePickerClickListener built from the raw value and the clock reading taken at bind time.
 * unbind removes the listener and the divider handler. Setters go through onMutation.
 */
package app.report.editor;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.failure.AppException;
import app.ui.binding.TextInputViewBinding;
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
 * Model for TimePickerItemView
 */
public class TimePickerViewModel
        extends EpoxyModel<TimePickerItemView>
        implements GeneratedModel<TimePickerItemView>, TimePickerModelBuilder {
    /**
     * Only bit 1 is used: containerID sets it and addTo checks it.
     */
    public final BitSet assignedAttributes_timePickerModel = new BitSet(4);
    /**
     * The view turns this into text with toString, and a time only shows if that text is something
     * OffsetDateTime.parse accepts.
     */
    public Object value_Object = null;

    public String containerID_String;

    public boolean editable_Boolean = false;

    public Function2<? super String, Object, Unit> updateListener_Function2 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without a container ID fails here, when added rather than at bind time.
        if (!assignedAttributes_timePickerModel.get(1)) {
            throw new IllegalStateException("A value is required for setContainerID");
        }
    }

    @Override
    public void bind(TimePickerItemView object) {
        object.setContainerID(containerID_String);
        object.setEditable(editable_Boolean);
        object.setValue(value_Object);
        object.setUpdateListener(updateListener_Function2);
    }

    @Override
    public void bind(final TimePickerItemView object, EpoxyModel<?> m) {
        if (!(m instanceof TimePickerViewModel)) {
            object.setContainerID(containerID_String);
            object.setEditable(editable_Boolean);
            object.setValue(value_Object);
            object.setUpdateListener(updateListener_Function2);
            return;
        }
        TimePickerViewModel that = (TimePickerViewModel) m;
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
    public void handlePostBind(final TimePickerItemView object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
        // Reads the value back from the view, so this step relies on bind having already called
        // setValue.
        TextInputViewBinding binding = object.binding;
        Object input = object.getValue();
        String s = "";
        if (input == null) TransportLogger.emptyString(StringCompanionObject.INSTANCE);
        // A null value becomes "", and any other object becomes its toString text.
        final String value = new StringBuilder().append(input != null ? input : "").toString();
        final String string = value;
        // The current date-time is taken once per bind and passed to the click listener; it plays
        // no part in the displayed text.
        final OffsetDateTime d = OffsetDateTime.now();

        EditText editText = binding.editText;
        final Context context = editText.getContext();
        final DateTimeFormatter f = DateFormats.SHORT_DATE;
        // With an empty value nothing is parsed, and the edit text is cleared to "".
        if (string.length() == 0) {
            TransportLogger.emptyString(StringCompanionObject.INSTANCE);
        } else {
            // The 12- or 24-hour choice follows the device setting read through the edit text's
            // context, so the same value can show as a 24-hour or a 12-hour time.
            DateTimeFormatter formatter = DateFormat.is24HourFormat(context)
                    ? DateFormats.TIME_24H
                    : DateFormats.TIME_12H;

            String formattedString;
            Result result;
            try {
                // toLocalTime keeps the clock time in the value's own offset, with no conversion
                // to the device's zone, and drops the date part.
                formattedString = OffsetDateTime.parse(string).toLocalTime().format(formatter).toString();
                result = new Result.Success<>(formattedString);
            } catch (Exception exception) {
                exception.printStackTrace();
                // A value that cannot be parsed, such as "abc", ends up here, and s stays "", so
                // the field shows a blank.
                result = new Result.Failure(new AppException.WrappedFailure(exception));
            }

            if (result instanceof Result.Failure) {
                ((Result.Failure) result).getError().getMessage();
                TransportLogger.emptyString(StringCompanionObject.INSTANCE);
            } else if (result instanceof Result.Success) {
                s = (String) ((Result.Success) result).getData();
            } else {
                // Result is handled as exactly these two cases here; any other subtype ends the
                // bind with this exception.
                throw new NoWhenBranchMatchedException();
            }
        }

        editText.setText(s);

        // A new click listener is built on every bind from the raw string and the bind-time
        // reading d, not from the formatted text.
        binding.divider.setOnClickListener(new TimePickerClickListener(object, string, d));

        // Called last, after the text and the divider click handler are in place.
        object.toggleChildrenEnabled();

    }

    @Override
    public void unbind(TimePickerItemView object) {
        // Clears both the update listener and the divider click handler so a recycled view keeps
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
    public EpoxyModel<TimePickerItemView> id(long id) {
        super.id(id);
        return this;
    }

    public TimePickerModelBuilder containerID(String containerID) {
        // A null container ID is rejected before bit 1 is set.
        if (containerID == null) {
            throw new IllegalArgumentException("containerID cannot be null");
        }
        assignedAttributes_timePickerModel.set(1);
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
        // getDefaultLayout throws because no layout resource is used.
        TimePickerItemView value = new TimePickerItemView(parent.getContext());
        value.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return value;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TimePickerItemView object, int position) {
        // Throws if the model's hash has changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimePickerViewModel)) return false;
        if (!super.equals(o)) return false;
        TimePickerViewModel that = (TimePickerViewModel) o;
        if (value_Object != null ? !value_Object.equals(that.value_Object) : that.value_Object != null)
            return false;
        if (containerID_String != null ? !containerID_String.equals(that.containerID_String) : that.containerID_String != null)
            return false;
        if (editable_Boolean != that.editable_Boolean) return false;
        // The listener decides the final result only by nullness, so two models with different
        // non-null listeners compare equal when everything else matches.
        return (updateListener_Function2 == null) == (that.updateListener_Function2 == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four constant slots ahead of the model's own attributes
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // The slot order is value, container ID, editable, listener; a non-null listener adds 1,
        // which matches equals.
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
        return "TimePickerViewModel_{"
                + "value_Object=" + value_Object
                + ", containerID_String=" + containerID_String
                + ", editable_Boolean=" + editable_Boolean
                + "}"
                + super.toString();
    }

    /**
     * onMutation runs before the write, so a model already added to a controller fails without
     * changing.
     */
    public TimePickerViewModel value(Object value) {
        onMutation();
        this.value_Object = value;
        return this;
    }

    public TimePickerViewModel editable(boolean editable) {
        onMutation();
        this.editable_Boolean = editable;
        return this;
    }

    public TimePickerViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener_Function2 = updateListener;
        return this;
    }
}
