/*
 * Epoxy model for one full-width AppointmentItemView row in the task detail list. It carries the
 * appointment with its parts count, a separate parts count, and three callbacks for appointment,
 * contact and drive taps. bind copies all five values to the view, handlePostBind then calls
 * bindItem, and unbind clears the three callbacks. The click listeners in this package read those
 * callbacks from the view when tapped, so a cleared callback turns a tap into a no-op. No field is
 * required before the model is added.
 */
package app.task.detail.ui;

import android.view.ViewGroup;

import app.appointment.mapping.AppointmentWithPartsCountItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class TaskDetailViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * May stay null, in which case bind passes null to the view as is.
     */
    public AppointmentWithPartsCountItem appointmentWithPartsCountItem = null;
    /**
     * Nullable Integer, written to the view only through setPartsCount.
     */
    public Integer partsCount = null;
    public Function1<? super AppointmentItem, Unit> onDriveClickListener = null;
    public Function1<? super AppointmentItem, Unit> onContactClickListener = null;
    public Function1<? super AppointmentItem, Unit> onAppointmentClick = null;

    @Override
    public void bind(java.lang.Object object) {
        // Casts and delegates to the typed bind, so both full-bind paths set the same five values.
        bind((AppointmentItemView) object);
    }

    @Override
    public void bind(java.lang.Object object, EpoxyModel model) {
        AppointmentItemView appointmentItemView = (AppointmentItemView) object;
        if (!(model instanceof TaskDetailViewModel)) {
            bind(appointmentItemView);
            return;
        }
        TaskDetailViewModel that = (TaskDetailViewModel) model;
        // A callback counts as changed only when one side is null and the other is not, the same
        // rule that equals and hashCode use.
        if ((this.onAppointmentClick == null) != (that.onAppointmentClick == null)) {
            appointmentItemView.setOnAppointmentClick(this.onAppointmentClick);
        }
        // Null-safe equals check on the item: null on both sides counts as no change.
        if ((this.appointmentWithPartsCountItem != null ? !this.appointmentWithPartsCountItem.equals(that.appointmentWithPartsCountItem) : that.appointmentWithPartsCountItem != null)) {
            appointmentItemView.setAppointmentWithPartsCountItem(this.appointmentWithPartsCountItem);
        }
        if ((this.onContactClickListener == null) != (that.onContactClickListener == null)) {
            appointmentItemView.setOnContactClickListener(this.onContactClickListener);
        }
        if ((this.onDriveClickListener == null) != (that.onDriveClickListener == null)) {
            appointmentItemView.setOnDriveClickListener(this.onDriveClickListener);
        }
        if ((this.partsCount != null ? !this.partsCount.equals(that.partsCount) : that.partsCount != null)) {
            appointmentItemView.setPartsCount(this.partsCount);
        }
    }

    @Override
    public android.view.View buildView(ViewGroup parent) {
        java.lang.Object viewObject = new AppointmentItemView(parent.getContext());
        android.view.View view = (android.view.View) viewObject;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height taken from the
        // content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource.
        throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans all columns, for example both spans of a two-column grid.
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
    public void unbind(java.lang.Object object) {
        // Only the callbacks are cleared; the item and parts count stay on the view until the next
        // bind overwrites them.
        AppointmentItemView appointmentItemView = (AppointmentItemView) object;
        appointmentItemView.setOnDriveClickListener(null);
        appointmentItemView.setOnContactClickListener(null);
        appointmentItemView.setOnAppointmentClick(null);
    }

    public void bind(AppointmentItemView appointmentItemView) {
        // Writes all five values, nulls included, without comparing them against anything.
        appointmentItemView.setOnAppointmentClick(this.onAppointmentClick);
        appointmentItemView.setAppointmentWithPartsCountItem(this.appointmentWithPartsCountItem);
        appointmentItemView.setOnContactClickListener(this.onContactClickListener);
        appointmentItemView.setOnDriveClickListener(this.onDriveClickListener);
        appointmentItemView.setPartsCount(this.partsCount);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TaskDetailViewModel))
            return false;
        if (!super.equals(o)) {
            return false;
        }
        TaskDetailViewModel that = (TaskDetailViewModel) o;
        Objects.requireNonNull(that);
        // The item and the count are compared by value, and the three callbacks only by whether
        // they are set.
        if ((appointmentWithPartsCountItem != null ? !appointmentWithPartsCountItem.equals(that.appointmentWithPartsCountItem) : that.appointmentWithPartsCountItem != null))
            {
            return false;
            }
        if ((partsCount != null ? !partsCount.equals(that.partsCount) : that.partsCount != null))
            {
            return false;
            }
        if ((onDriveClickListener == null) != (that.onDriveClickListener == null)) {
            return false;
        }
        if ((onContactClickListener == null) != (that.onContactClickListener == null)) {
            return false;
        }
        if ((onAppointmentClick == null) != (that.onAppointmentClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(java.lang.Object object, int position) {
        AppointmentItemView appointmentItemView = (AppointmentItemView) object;
        // Validation runs first, so a model changed during bind throws before bindItem is called.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        appointmentItemView.bindItem();
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each set callback adds 1 and an unset one adds 0, so two models with
        // different non-null callbacks hash alike.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (appointmentWithPartsCountItem != null ? appointmentWithPartsCountItem.hashCode() : 0);
        result = 31 * result + (partsCount != null ? partsCount.hashCode() : 0);
        result = 31 * result + (onDriveClickListener != null ? 1 : 0);
        result = 31 * result + (onContactClickListener != null ? 1 : 0);
        result = 31 * result + (onAppointmentClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, java.lang.Object object, int position) {
        AppointmentItemView appointmentItemView = (AppointmentItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public java.lang.String toString() {
        // Only the item and the parts count are printed; the callbacks are left out.
        java.lang.String result = "TaskDetailViewModel_{" +
                "appointmentWithPartsCountItem_AppointmentWithPartsCountItem=" + appointmentWithPartsCountItem +
                ", partsCount_Integer=" + partsCount +
                "}" +
                super.toString();
        return result;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // No required-field check follows, since this model tracks no assigned fields.
        addWithDebugValidation(controller);
    }

    /**
     * Accepts null, unlike the general model's setter for the same item.
     */
    public TaskDetailViewModel withAppointmentWithPartsCountItem(AppointmentWithPartsCountItem appointmentWithPartsCountItem) {
        onMutation();
        this.appointmentWithPartsCountItem = appointmentWithPartsCountItem;
        return this;
    }

    public TaskDetailViewModel partsCount(Integer partsCount) {
        onMutation();
        this.partsCount = partsCount;
        return this;
    }

    /**
     * Stores the drive-tap callback that DriveClickListener reads back from the view and invokes
     * with the appointment item.
     */
    public TaskDetailViewModel onDriveClickListener(Function1<? super AppointmentItem, Unit> onDriveClickListener) {
        onMutation();
        this.onDriveClickListener = onDriveClickListener;
        return this;
    }

    /**
     * Stores the contact-tap callback that ContactClickListener reads back from the view.
     */
    public TaskDetailViewModel contatClickListener(Function1<? super AppointmentItem, Unit> onContactClickListener) {
        onMutation();
        this.onContactClickListener = onContactClickListener;
        return this;
    }

    /**
     * Stores the callback that AppointmentClickListener reads back from the view and invokes with
     * the item.
     */
    public TaskDetailViewModel onAppointmentClick(Function1<? super AppointmentItem, Unit> onAppointmentClick) {
        onMutation();
        this.onAppointmentClick = onAppointmentClick;
        return this;
    }
}
