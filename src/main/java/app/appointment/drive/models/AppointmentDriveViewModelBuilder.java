/*
 * Declares the chainable setters that AppointmentDriveViewModel2 implements. addTo ends the chain,
 * and in that implementation it throws if updateData was never called.
 */
package app.appointment.drive.models;

import android.view.View;

import com.evteren.appointment.entity.task.AppointmentItem;

public interface AppointmentDriveViewModelBuilder {


    AppointmentDriveViewModelBuilder id(CharSequence id);

    AppointmentDriveViewModelBuilder updateData(AppointmentItem updateData);

    AppointmentDriveViewModelBuilder onEmailClick(View.OnClickListener onEmailClick);

    AppointmentDriveViewModelBuilder onContactClick(View.OnClickListener onContactClick);

    void addTo(com.airbnb.epoxy.EpoxyController controller);

}
