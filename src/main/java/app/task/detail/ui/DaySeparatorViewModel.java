/*
 * Epoxy model for a full-width day header that shows a date and an appointment count. It builds an
 * AppointmentDaySeparator in code and copies both values onto it in bind. After Epoxy's post-bind
 * check, it writes the formatted date and the count text into the view's two text views. A date
 * must be set before the model is added to a controller, while the count defaults to 0. The
 * setters call onMutation so Epoxy can catch changes made after the model was added.
 */
package app.task.detail.ui;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.util.CommonExtensionsKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.fieldserviceapp.R;

import java.time.ZonedDateTime;

import java.util.BitSet;
import java.util.Objects;

public class DaySeparatorViewModel extends EpoxyModel implements GeneratedModel, DaySeparatorModelBuilder {
    /**
     * Bit 0 records that date() was called, and addTo checks it; no other bit is set in this
     * class.
     */
    public final BitSet assignedFields = new BitSet(2);
    public ZonedDateTime date;
    public int appointmentCount = 0;

    @Override
    public void bind(java.lang.Object object) {
        AppointmentDaySeparator appointmentDaySeparator = (AppointmentDaySeparator) object;
        appointmentDaySeparator.date = this.date;
        appointmentDaySeparator.setAppointmentCount(this.appointmentCount);
    }

    @Override
    public void bind(java.lang.Object object, EpoxyModel model) {
        AppointmentDaySeparator appointmentDaySeparator = (AppointmentDaySeparator) object;
        if (!(model instanceof DaySeparatorViewModel)) {
            appointmentDaySeparator.date = this.date;
            appointmentDaySeparator.setAppointmentCount(this.appointmentCount);
            return;
        }
        DaySeparatorViewModel that = (DaySeparatorViewModel) model;
        // Null-safe comparison: a change from null to a date, or between unequal dates, triggers
        // the write.
        if ((this.date != null ? !this.date.equals(that.date) : that.date != null)) {
            appointmentDaySeparator.date = this.date;
        }
        if (this.appointmentCount != that.appointmentCount) {
        appointmentDaySeparator.setAppointmentCount(this.appointmentCount);
        }
    }

    @Override
    public android.view.View buildView(ViewGroup parent
    ) {
        java.lang.Object viewObject = new AppointmentDaySeparator(parent.getContext());
        android.view.View view = (android.view.View) viewObject;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the separator fills the row
        // width.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        // The view is always built in code by buildView, so there is no layout resource to return.
        throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, for example 3 of 3 in a three-column grid, so the header takes a
        // whole row.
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

    public DaySeparatorModelBuilder date(ZonedDateTime date) {
        // Rejects null and marks the field as assigned before storing it, which is what lets addTo
        // pass.
        if (date == null) {
            throw new java.lang.IllegalArgumentException("date cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.date = date;
        return this;
    }



    @Override
    public void unbind(java.lang.Object object) {
        AppointmentDaySeparator appointmentDaySeparator = (AppointmentDaySeparator) object;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DaySeparatorViewModel))
            return false;
        if (!super.equals(o)) {
            return false;
        }
        DaySeparatorViewModel that = (DaySeparatorViewModel) o;
        Objects.requireNonNull(that);
        if ((date != null ? !date.equals(that.date) : that.date != null))
            {
            return false;
            }
        if (this.appointmentCount != that.appointmentCount) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(java.lang.Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The text is filled from the view's stored values, not the model's, and only after the
        // validation. The count is turned into a string and inserted into the
        // appointments_count_text resource.
        AppointmentDaySeparator appointmentDaySeparator = (AppointmentDaySeparator) object;
        ((AppCompatTextView) appointmentDaySeparator.findViewById(R.id.textDate)).setText(CommonExtensionsKt.formatTime(appointmentDaySeparator.getDate(), "dd.MM EEE"));
        ((AppCompatTextView) appointmentDaySeparator.findViewById(R.id.textAppointmentCount)).setText(appointmentDaySeparator.getContext().getString(R.string.appointments_count_text, String.valueOf(appointmentDaySeparator.getAppointmentCount())));
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the date and the count, the same values equals compares, so
        // equal models get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + appointmentCount;
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, java.lang.Object object, int position) {
        AppointmentDaySeparator appointmentDaySeparator = (AppointmentDaySeparator) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public java.lang.String toString() {
        java.lang.String result = "DaySeparatorViewModel_{" +
                "date_ZonedDateTime=" + date +
                ", appointmentCount_Int=" + appointmentCount +
                "}" +
                super.toString();
        return result;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has been added, so a model without a date throws
        // IllegalStateException from addTo.
        if (!assignedFields.get(0)) {
            throw new java.lang.IllegalStateException("A value is required for date");
        }
    }

    /**
     * No range check: any int, including a negative one, is stored and later shown as text.
     */
    public DaySeparatorViewModel appointmentCount(int appointmentCount) {
        onMutation();
        this.appointmentCount = appointmentCount;
        return this;
    }
}
