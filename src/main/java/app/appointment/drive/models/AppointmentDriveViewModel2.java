/*
 * Describes one full-width Epoxy row backed by an AppointmentItemView built in code, holding an
 * AppointmentItem and two click listeners. updateData must be called before addTo, or addTo
 * throws. Unlike the truck model's required setters, updateData accepts null, and a null value
 * still counts as set. Binding sets the contact listener, then the email listener, then the
 * appointment. When the previous model is of this class, each value is set only if it differs, and
 * listeners are compared only by presence.
 */
package app.appointment.drive.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.appointment.entity.task.AppointmentItem;

import java.util.BitSet;

public class AppointmentDriveViewModel2 extends EpoxyModel implements GeneratedModel, AppointmentDriveViewModelBuilder {

    /**
     * Only bit 0 is used, and updateData sets it. The bit records that the setter was called, not
     * that the value is non-null.
     */
    public final BitSet requiredFields = new BitSet(3);
    public AppointmentItem updateData;
    public View.OnClickListener onEmailClick = null;
    public View.OnClickListener onContactClick = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The requirement is checked only after the model has been passed to the controller, so a
        // missing updateData throws once those calls have completed.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for updateData");
        }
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
    public View buildView(ViewGroup parent) {
        // A new view is created for each call, full width and wrap-content height; no layout
        // resource is involved.
        AppointmentItemView view = new AppointmentItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(Object model) {
        AppointmentItemView object = (AppointmentItemView) model;
        object.setContactClickListener(this.onContactClick);
        object.setEmailClickListener(this.onEmailClick);
        // The appointment is bound only after both listeners are attached.
        object.bindAppointment(this.updateData);
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        AppointmentItemView object = (AppointmentItemView) model;
        // A previous model of another class gives nothing to compare against, so all three values
        // are applied.
        if (!(previousModel instanceof AppointmentDriveViewModel2)) {
            object.setContactClickListener(this.onContactClick);
            object.setEmailClickListener(this.onEmailClick);
            object.bindAppointment(this.updateData);
            return;
        }

        AppointmentDriveViewModel2 that = (AppointmentDriveViewModel2) previousModel;
        if ((this.onContactClick == null) != (that.onContactClick == null)) {
            object.setContactClickListener(this.onContactClick);
        }
        if ((this.onEmailClick == null) != (that.onEmailClick == null)) {
            object.setEmailClickListener(this.onEmailClick);
        }
        // bindAppointment runs again only when the item's equals reports a change, or when exactly
        // one side is null. Passing an equal but distinct item leaves the view as it was.
        if (this.updateData != null ? !this.updateData.equals(that.updateData) : that.updateData != null) {
            object.bindAppointment(this.updateData);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes every span, so it fills the full width in a grid layout.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(Object model, int position) {
        AppointmentItemView object = (AppointmentItemView) model;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void handlePreBind(EpoxyViewHolder callbacks, Object model, int position) {
        AppointmentItemView object = (AppointmentItemView) model;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }


    @Override
    public void unbind(Object model) {
        // Both listeners are cleared when the view is unbound; the appointment already bound stays
        // on the view.
        AppointmentItemView object = (AppointmentItemView) model;
        object.setEmailClickListener(null);
        object.setContactClickListener(null);
    }


    @Override
    public AppointmentDriveViewModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AppointmentDriveViewModelBuilder updateData(AppointmentItem updateData) {
        // There is no null check: updateData(null) sets bit 0 and satisfies addTo, and the view
        // then receives null in bindAppointment.
        requiredFields.set(0);
        onMutation();
        this.updateData = updateData;
        return this;
    }

    @Override
    public AppointmentDriveViewModelBuilder onEmailClick(View.OnClickListener onEmailClick) {
        onMutation();
        this.onEmailClick = onEmailClick;
        return this;
    }

    @Override
    public AppointmentDriveViewModelBuilder onContactClick(View.OnClickListener onContactClick) {
        onMutation();
        this.onContactClick = onContactClick;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppointmentDriveViewModel2)) return false;
        if (!super.equals(o)) return false;

        AppointmentDriveViewModel2 that = (AppointmentDriveViewModel2) o;

        // Listeners count only by presence, so two models that hold equal items and different
        // non-null listeners compare equal and do not trigger a rebind.
        if ((updateData != null ? !updateData.equals(that.updateData) : that.updateData != null))
            return false;
        if ((onEmailClick == null) != (that.onEmailClick == null)) return false;
        if ((onContactClick == null) != (that.onContactClick == null)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four empty slots come before the fields
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // The base hash is multiplied by 31 four times before the item's hash is added. A null
        // item contributes 0.
        result = 31 * result + (updateData != null ? updateData.hashCode() : 0);
        result = 31 * result + (onEmailClick != null ? 1 : 0);
        result = 31 * result + (onContactClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppointmentDriveViewModel_{" +
                "updateData_AppointmentItem=" + updateData +
                ", onEmailClick_OnClickListener=" + onEmailClick +
                ", onContactClickListener_OnClickListener=" + onContactClick +
                "}" + super.toString();
    }


}
