package app.appointment.drive.models;

import android.view.View;
import android.view.ViewGroup;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import com.evteren.appointment.entity.task.AppointmentItem;

import java.util.BitSet;

/**
 * List model binding an AppointmentItem plus contact and email listeners to an
 * AppointmentItemView. updateData must be called before y, or y throws.
 */
public class AppointmentDriveViewModel2 extends s implements x, AppointmentDriveViewModelBuilder {

    /**
     * Only bit 0, set by updateData, is ever written or read.
     */
    public final BitSet requiredFields = new BitSet(3);
    public AppointmentItem updateData;
    public View.OnClickListener onEmailClick = null;
    public View.OnClickListener onContactClick = null;

    @Override
    public void y(n controller) {
        controller.addInternal(this);
        z(controller);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for updateData");
        }
    }


    @Override
    public int G() {
        return 0;
    }

    @Override
    public s H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public View D(ViewGroup parent) {
        AppointmentItemView view = new AppointmentItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int E() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void A(Object model) {
        AppointmentItemView object = (AppointmentItemView) model;
        // Listeners are set before bindAppointment, both here and in B's full-bind branch.
        object.setContactClickListener(this.onContactClick);
        object.setEmailClickListener(this.onEmailClick);
        object.bindAppointment(this.updateData);
    }

    @Override
    public void B(Object model, s previousModel) {
        AppointmentItemView object = (AppointmentItemView) model;
        if (!(previousModel instanceof AppointmentDriveViewModel2)) {
            object.setContactClickListener(this.onContactClick);
            object.setEmailClickListener(this.onEmailClick);
            object.bindAppointment(this.updateData);
            return;
        }

        AppointmentDriveViewModel2 that = (AppointmentDriveViewModel2) previousModel;
        // Listeners are compared only by null-ness, so a new non-null listener does not replace an
        // old non-null one.
        if ((this.onContactClick == null) != (that.onContactClick == null)) {
            object.setContactClickListener(this.onContactClick);
        }
        if ((this.onEmailClick == null) != (that.onEmailClick == null)) {
            object.setEmailClickListener(this.onEmailClick);
        }
        // bindAppointment runs again only when the item differs by equals, or when exactly one
        // side is null.
        if (this.updateData != null ? !this.updateData.equals(that.updateData) : that.updateData != null) {
            object.bindAppointment(this.updateData);
        }
    }

    @Override
    public int F(int position, int itemCount, int spanCount) {
        return position;
    }

    @Override
    public void g(Object model, int position) {
        AppointmentItemView object = (AppointmentItemView) model;
        Q("The model was changed during the bind call.", position);

    }

    @Override
    public void t(w callbacks, Object model, int position) {
        AppointmentItemView object = (AppointmentItemView) model;
        Q("The model was changed between being added to the controller and being bound.", position);

    }


    @Override
    public void P(Object model) {
        AppointmentItemView object = (AppointmentItemView) model;
        // The bound appointment stays. Only the two listeners are dropped.
        object.setEmailClickListener(null);
        object.setContactClickListener(null);
    }


    @Override
    public AppointmentDriveViewModelBuilder id(CharSequence id) {
        I(id);
        return this;
    }

    @Override
    public AppointmentDriveViewModelBuilder updateData(AppointmentItem updateData) {
        // Unlike the drive card's required setters, null is accepted here and still sets bit 0, so
        // y passes with a null item.
        requiredFields.set(0);
        M();
        this.updateData = updateData;
        return this;
    }

    @Override
    public AppointmentDriveViewModelBuilder onEmailClick(View.OnClickListener onEmailClick) {
        M();
        this.onEmailClick = onEmailClick;
        return this;
    }

    @Override
    public AppointmentDriveViewModelBuilder onContactClick(View.OnClickListener onContactClick) {
        M();
        this.onContactClick = onContactClick;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppointmentDriveViewModel2)) return false;
        if (!super.equals(o)) return false;

        AppointmentDriveViewModel2 that = (AppointmentDriveViewModel2) o;

        if ((updateData != null ? !updateData.equals(that.updateData) : that.updateData != null))
            return false;
        // Listeners affect equality only by presence, in line with B and hashCode.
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
        result = 31 * result + (updateData != null ? updateData.hashCode() : 0);
        // Each present listener adds 1. For example, with both present and a null item, the last
        // three terms are 0, 1 and 1.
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
