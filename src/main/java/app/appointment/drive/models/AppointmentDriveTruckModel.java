/*
 * Describes one full-width Epoxy row backed by a DriveView built in code, holding a drive address,
 * a drive time, three flags and three click listeners. Callers chain the builder setters, each of
 * which calls onMutation before storing its value, and then call addTo, which throws unless both
 * driveTime and driveAddress were set. Binding either pushes every property to the view or, when
 * the previous model is of this same class, pushes only the properties that differ. equals and
 * hashCode compare listeners only by whether they are null, so swapping one non-null listener for
 * another does not make two models differ.
 */
package app.appointment.drive.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.time.Duration;

import java.util.BitSet;

public class AppointmentDriveTruckModel  extends EpoxyModel implements GeneratedModel, AppointmentDriveTruckModelBuilder {

    /**
     * Records which required setters have been called: driveTime sets bit 0 and driveAddress sets
     * bit 1. No other bit is read or written here.
     */
    public final BitSet requiredFields = new BitSet(8);
    public Duration driveTime;
    public String driveAddress;
    /**
     * The optional properties default to false or null, so a model built without them binds those
     * defaults to the view.
     */
    public boolean buttonPauseState = false;
    public boolean drivingIconState = false;
    public boolean inDriving = false;
    public View.OnClickListener onNavigationClick = null;
    public View.OnClickListener onPauseClick = null;
    public View.OnClickListener onArrivedClick = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first, so the checks below throw only after the model has been
        // handed to the controller. driveAddress is checked before driveTime, so when both are
        // missing the address message is the one reported.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setDriveAddress");
        }
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setDriveTime");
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
        // Each call creates a fresh DriveView that fills the parent's width and wraps its
        // content's height, which is why getDefaultLayout has no layout resource to return.
        DriveView view = new DriveView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(Object model) {
        // Delegates to the typed overload, so a view that is not a DriveView fails here with a
        // ClassCastException.
        bind((DriveView) model);
    }

    public void bind(DriveView object) {
        object.setDriveAddress(this.driveAddress);
        object.setDriveTime(this.driveTime);
        // inDriving is passed to setActionButtonsEnabled rather than to a setter with its own
        // name.
        object.setActionButtonsEnabled(this.inDriving);
        object.setButtonPauseState(this.buttonPauseState);
        object.setNavigationClickListener(this.onNavigationClick);
        object.setDrivingIconState(this.drivingIconState);
        object.setPauseClickListener(this.onPauseClick);
        object.setArrivedClickListener(this.onArrivedClick);
    }

    @Override
    public void bind(Object model, EpoxyModel previousModel) {
        DriveView object = (DriveView) model;
        // With no previous model of this class there is nothing to diff against, so all eight
        // properties are set, in the same order as the single-argument bind.
        if (!(previousModel instanceof AppointmentDriveTruckModel)) {
            object.setDriveAddress(this.driveAddress);
            object.setDriveTime(this.driveTime);
            object.setActionButtonsEnabled(this.inDriving);
            object.setButtonPauseState(this.buttonPauseState);
            object.setNavigationClickListener(this.onNavigationClick);
            object.setDrivingIconState(this.drivingIconState);
            object.setPauseClickListener(this.onPauseClick);
            object.setArrivedClickListener(this.onArrivedClick);
            return;
        }

        AppointmentDriveTruckModel that = (AppointmentDriveTruckModel) previousModel;
        // This is a null-safe comparison: the address is set again when exactly one side is null,
        // or when both are non-null and unequal. Two nulls count as equal.
        if (this.driveAddress != null ? !this.driveAddress.equals(that.driveAddress) : that.driveAddress != null) {
            object.setDriveAddress(this.driveAddress);
        }
        if (this.driveTime != null ? !this.driveTime.equals(that.driveTime) : that.driveTime != null) {
            object.setDriveTime(this.driveTime);
        }
        if (this.inDriving != that.inDriving) {
            object.setActionButtonsEnabled(this.inDriving);
        }
        if (this.buttonPauseState != that.buttonPauseState) {
            object.setButtonPauseState(this.buttonPauseState);
        }
        // Listeners are compared only by presence. Going from null to a listener, or back, sets it
        // again, but replacing one non-null listener with another leaves the view's listener as it
        // was.
        if ((this.onNavigationClick == null) != (that.onNavigationClick == null)) {
            object.setNavigationClickListener(this.onNavigationClick);
        }
        if (this.drivingIconState != that.drivingIconState) {
            object.setDrivingIconState(this.drivingIconState);
        }
        if ((this.onPauseClick == null) != (that.onPauseClick == null)) {
            object.setPauseClickListener(this.onPauseClick);
        }
        if ((this.onArrivedClick == null) != (that.onArrivedClick == null)) {
            object.setArrivedClickListener(this.onArrivedClick);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill every column, for example all 3 spans
        // of a 3-span grid.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(Object model, int position) {
        DriveView object = (DriveView) model;
        // Epoxy's check that the model's state still matches what it was when added; a mismatch at
        // this point means the model was mutated during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void handlePreBind(EpoxyViewHolder callbacks, Object model, int position) {
        DriveView object = (DriveView) model;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }


    @Override
    public void unbind(Object model) {
        // Only the listeners are cleared, so the recycled view stops holding them. The address,
        // time and flags stay on the view until the next bind.
        DriveView object = (DriveView) model;
        object.setNavigationClickListener(null);
        object.setPauseClickListener(null);
        object.setArrivedClickListener(null);
    }


    @Override
    public AppointmentDriveTruckModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder onArrivedClick(View.OnClickListener onArrivedClick) {
        // Every setter calls onMutation before assigning, which lets Epoxy detect changes made
        // after the model was added to a controller.
        onMutation();
        this.onArrivedClick = onArrivedClick;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder driveTime(Duration driveTime) {
        // Null is rejected before the required bit is set, so a failed call leaves the model
        // exactly as it was.
        if (driveTime == null) {
            throw new IllegalArgumentException("driveTime cannot be null");
        }
        requiredFields.set(0);
        onMutation();
        this.driveTime = driveTime;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder buttonPauseState(boolean buttonPauseState) {
        onMutation();
        this.buttonPauseState = buttonPauseState;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder onNavigationClick(View.OnClickListener onNavigationClick) {
        onMutation();
        this.onNavigationClick = onNavigationClick;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder drivingIconState(boolean drivingIconState) {
        onMutation();
        this.drivingIconState = drivingIconState;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder onPauseClick(View.OnClickListener onPauseClick) {
        onMutation();
        this.onPauseClick = onPauseClick;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder inDriving(boolean inDriving) {
        onMutation();
        this.inDriving = inDriving;
        return this;
    }

    @Override
    public AppointmentDriveTruckModelBuilder driveAddress(String driveAddress) {
        if (driveAddress == null) {
            throw new IllegalArgumentException("driveAddress cannot be null");
        }
        requiredFields.set(1);
        onMutation();
        this.driveAddress = driveAddress;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppointmentDriveTruckModel)) return false;
        // super.equals compares the base model's state first. The field checks that follow mirror
        // the fields hashed below, so equal models give equal hash codes.
        if (!super.equals(o)) return false;

        AppointmentDriveTruckModel that = (AppointmentDriveTruckModel) o;

        if ((driveTime != null ? !driveTime.equals(that.driveTime) : that.driveTime != null))
            return false;
        if ((driveAddress != null ? !driveAddress.equals(that.driveAddress) : that.driveAddress != null))
            return false;
        if (buttonPauseState != that.buttonPauseState) return false;
        if (drivingIconState != that.drivingIconState) return false;
        if (inDriving != that.inDriving) return false;
        if ((onNavigationClick == null) != (that.onNavigationClick == null)) return false;
        if ((onPauseClick == null) != (that.onPauseClick == null)) return false;
        if ((onArrivedClick == null) != (that.onArrivedClick == null)) return false;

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
        // After the four empty slots, a base hash h has become h × 923521 (31 to the fourth
        // power), wrapping on int overflow. Each field then adds one more multiply-and-add step.
        result = 31 * result + (driveTime != null ? driveTime.hashCode() : 0);
        result = 31 * result + (driveAddress != null ? driveAddress.hashCode() : 0);
        result = 31 * result + (buttonPauseState ? 1 : 0);
        result = 31 * result + (drivingIconState ? 1 : 0);
        result = 31 * result + (inDriving ? 1 : 0);
        // A listener contributes 1 when present and 0 when null, matching equals, which also
        // ignores which listener instance is held.
        result = 31 * result + (onNavigationClick != null ? 1 : 0);
        result = 31 * result + (onPauseClick != null ? 1 : 0);
        result = 31 * result + (onArrivedClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels name each field with its type, and some labels differ from the field names,
        // for example isInDriving for inDriving.
        return "AppointmentDriveTruckModel_{" +
                "driveTime_Duration=" + driveTime +
                ", driveAddress_String=" + driveAddress +
                ", buttonPauseState_Boolean=" + buttonPauseState +
                ", drivingIconState_Boolean=" + drivingIconState +
                ", isInDriving_Boolean=" + inDriving +
                ", onNavigationButtonClickListener_OnClickListener=" + onNavigationClick +
                ", onPauseButtonClickListener_OnClickListener=" + onPauseClick +
                ", onArrivedButtonClickListener_OnClickListener=" + onArrivedClick +
                "}" + super.toString();
    }


}
