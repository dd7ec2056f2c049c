/*
 * Declares the chainable setters that AppointmentDriveTruckModel implements; each setter returns
 * the builder so the calls can be strung together. In the implementation shown, addTo throws
 * unless driveTime and driveAddress have both been set.
 */
package app.appointment.drive.models;

import android.view.View;

import java.time.Duration;

public interface AppointmentDriveTruckModelBuilder {


    AppointmentDriveTruckModelBuilder id(CharSequence id);

    AppointmentDriveTruckModelBuilder onArrivedClick(View.OnClickListener onArrivedClick);

    AppointmentDriveTruckModelBuilder driveTime(Duration driveTime);

    AppointmentDriveTruckModelBuilder buttonPauseState(boolean buttonPauseState);

    AppointmentDriveTruckModelBuilder onNavigationClick(View.OnClickListener onNavigationClick);

    AppointmentDriveTruckModelBuilder drivingIconState(boolean drivingIconState);

    AppointmentDriveTruckModelBuilder onPauseClick(View.OnClickListener onPauseClick);

    AppointmentDriveTruckModelBuilder inDriving(boolean inDriving);

    AppointmentDriveTruckModelBuilder driveAddress(String driveAddress);

    /**
     * Returns nothing, so it has to be the last call in a chain.
     */
    void addTo(com.airbnb.epoxy.EpoxyController controller);

}
