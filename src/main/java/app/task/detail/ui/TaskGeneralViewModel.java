/*
 * Epoxy model for a full-width AppointmentHomeView row that shows one appointment with its parts
 * count and has an appointment-tap callback. The item is required: its setter rejects null and
 * marks bit 0, and addTo throws if that bit was never set. bind writes the item straight into the
 * view's field and sets the count and callback through setters. handlePostBind then calls the
 * view's bind, and unbind clears only the callback. AppointmentWithPartsClickListener reads the
 * removed flag from the item on the view and forwards taps to this callback only for appointments
 * that are not removed.
 */
package app.task.detail.ui;

import android.view.ViewGroup;

import app.appointment.mapping.AppointmentWithPartsCountItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.appointment.entity.task.AppointmentItem;

import kotlin.Unit;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class TaskGeneralViewModel extends EpoxyModel implements GeneratedModel, TaskGeneralModelBuilder {
    /**
     * Only bit 0, for the item, is ever set or checked.
     */
    public final BitSet assignedFields = new BitSet(3);
    /**
     * No default: it stays null until the required setter runs.
     */
    public AppointmentWithPartsCountItem appointmentWithPartsCountItem;
    public Integer partsCount = null;
    public Function1<? super AppointmentItem, Unit> onAppointmentClick = null;

    @Override
    public void bind(java.lang.Object object) {
        AppointmentHomeView detailParts = (AppointmentHomeView) object;
        detailParts.setOnAppointmentClick(this.onAppointmentClick);
        // Assigned directly to the view's public field rather than through a setter.
        detailParts.appointmentWithPartsCountItem = this.appointmentWithPartsCountItem;
        detailParts.setPartsCount(this.partsCount);
    }

    @Override
    public void bind(java.lang.Object object, EpoxyModel model) {
        AppointmentHomeView detailParts = (AppointmentHomeView) object;
        if (!(model instanceof TaskGeneralViewModel)) {
            detailParts.setOnAppointmentClick(this.onAppointmentClick);
            detailParts.appointmentWithPartsCountItem = this.appointmentWithPartsCountItem;
            detailParts.setPartsCount(this.partsCount);
            return;
        }
        TaskGeneralViewModel that = (TaskGeneralViewModel) model;
        // Callbacks are compared only by whether each is null, as in equals and hashCode.
        if ((this.onAppointmentClick == null) != (that.onAppointmentClick == null)) {
            detailParts.setOnAppointmentClick(this.onAppointmentClick);
        }
        if ((this.appointmentWithPartsCountItem != null ? !this.appointmentWithPartsCountItem.equals(that.appointmentWithPartsCountItem) : that.appointmentWithPartsCountItem != null)) {
            detailParts.appointmentWithPartsCountItem = this.appointmentWithPartsCountItem;
        }
        if ((this.partsCount != null ? !this.partsCount.equals(that.partsCount) : that.partsCount != null)) {
            detailParts.setPartsCount(this.partsCount);
        }
    }

    @Override
    public android.view.View buildView(ViewGroup parent) {
        java.lang.Object viewObject = new AppointmentHomeView(parent.getContext());
        android.view.View view = (android.view.View) viewObject;
        // MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span, for example 4 of 4 columns.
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

    public TaskGeneralModelBuilder setAppointmentWithPartsCountItem(AppointmentWithPartsCountItem appointmentWithPartsCountItem) {
        // This setter never stores null. The bit is set before onMutation runs.
        if (appointmentWithPartsCountItem == null) {
            throw new java.lang.IllegalArgumentException("appointmentWithPartsCountItem cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.appointmentWithPartsCountItem = appointmentWithPartsCountItem;
        return this;
    }



    @Override
    public void unbind(java.lang.Object object) {
        AppointmentHomeView detailParts = (AppointmentHomeView) object;
        // The item and the count stay on the view; only the callback is dropped, so taps on a
        // recycled view are not forwarded.
        detailParts.setOnAppointmentClick(null);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TaskGeneralViewModel))
            return false;
        if (!super.equals(o)) {
            return false;
        }
        TaskGeneralViewModel that = (TaskGeneralViewModel) o;
        Objects.requireNonNull(that);
        if ((appointmentWithPartsCountItem != null ? !appointmentWithPartsCountItem.equals(that.appointmentWithPartsCountItem) : that.appointmentWithPartsCountItem != null))
            {
            return false;
            }
        if ((partsCount != null ? !partsCount.equals(that.partsCount) : that.partsCount != null))
            {
            return false;
            }
        if ((onAppointmentClick == null) != (that.onAppointmentClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(java.lang.Object object, int position) {
        AppointmentHomeView detailParts = (AppointmentHomeView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The view's bind runs after the validation, once all three values are on the view.
        detailParts.bind();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Uses the same three values as equals: an unset callback adds 0 and a set one adds 1.
        result = 31 * result + (appointmentWithPartsCountItem != null ? appointmentWithPartsCountItem.hashCode() : 0);
        result = 31 * result + (partsCount != null ? partsCount.hashCode() : 0);
        result = 31 * result + (onAppointmentClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, java.lang.Object object, int position) {
        AppointmentHomeView detailParts = (AppointmentHomeView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public java.lang.String toString() {
        java.lang.String result = "TaskGeneralViewModel_{" +
                "appointmentWithPartsCountItem_AppointmentWithPartsCountItem=" + appointmentWithPartsCountItem +
                ", partsCount_Integer=" + partsCount +
                "}" +
                super.toString();
        return result;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has been added, so a missing item throws
        // IllegalStateException from addTo.
        if (!assignedFields.get(0)) {
            throw new java.lang.IllegalStateException("A value is required for appointmentWithPartsCountItem");
        }
    }

    public TaskGeneralModelBuilder appointmentWithPartsCountItem(AppointmentWithPartsCountItem appointmentWithPartsCountItem) {
        // Same as setAppointmentWithPartsCountItem, including the null check and the
        // required-field mark.
        return setAppointmentWithPartsCountItem(appointmentWithPartsCountItem);
    }

    /**
     * Null is allowed and is passed to the view as is.
     */
    public TaskGeneralViewModel partsCount(Integer partsCount) {
        onMutation();
        this.partsCount = partsCount;
        return this;
    }

    /**
     * Null is allowed; unbind also resets the view's callback to null.
     */
    public TaskGeneralViewModel onAppointmentClick(Function1<? super AppointmentItem, Unit> onAppointmentClick) {
        onMutation();
        this.onAppointmentClick = onAppointmentClick;
        return this;
    }
}
