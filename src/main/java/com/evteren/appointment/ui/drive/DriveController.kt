/*
 * Builds the drive screen as two Epoxy models from one appointment and the current drive state: an
 * appointment card first, then a truck panel below it. Each time both values are set through the
 * typed controller, both models are rebuilt from scratch. Taps on either model go to the optional
 * callbacks given at construction, and a callback left null makes its tap do nothing.
 */
package com.evteren.appointment.ui.drive

import app.appointment.drive.models.AppointmentDriveTruckModel
import app.appointment.drive.models.AppointmentDriveViewModel2
import com.airbnb.epoxy.Typed2EpoxyController
import com.evteren.appointment.entity.task.AppointmentItem
import java.time.Duration

class DriveController(
    val onPausedOrResumeDriving: (() -> Unit)? = null,
    private val onOpenNoEmailDialog: (() -> Unit)? = null,
    val onOpenContactDialog: ((AppointmentItem) -> Unit)? = null,
    val onEmailClicked: ((AppointmentItem) -> Unit)? = null,
    val onArrived: (() -> Unit)? = null,
    val onLaunchNavigation: (() -> Unit)? = null,
) : Typed2EpoxyController<AppointmentItem, AppointmentDriveViewState>() {
    override fun buildModels(
        appointment: AppointmentItem,
        driveState: AppointmentDriveViewState,
    ) {
        val driveViewModel =
            AppointmentDriveViewModel2()

        // Bind the appointment information to the drive view
        driveViewModel
            .id("driveViewId")
            .updateData(appointment)
            .onEmailClick { _ ->
                appointment.customer.contact?.let {
                    // The email callback fires only for a non-empty address, and an empty one
                    // opens the no-email dialog instead. A customer without a contact ignores the
                    // tap.
                    if (it.mail.isNotEmpty()) {
                        onEmailClicked?.invoke(appointment)
                    } else {
                        onOpenNoEmailDialog?.invoke()
                    }
                }
            }
            .onContactClick { _ -> onOpenContactDialog?.invoke(appointment) }
            .addTo(this)

        // Bind the drive state to the truck view
        val truckModel =
            AppointmentDriveTruckModel()

        truckModel
            .id("driveTruckID")
            .driveAddress(appointment.address.fullAddress)
            .driveTime(driveState.driveTime ?: Duration.ZERO)
            .buttonPauseState(driveState.paused)
            .drivingIconState(driveState.paused)
            .inDriving(driveState.arrived)
            .onArrivedClick { _ -> onArrived?.invoke() }
            .onNavigationClick { _ -> onLaunchNavigation?.invoke() }
            .onPauseClick { _ -> onPausedOrResumeDriving?.invoke() }
            .addTo(this)
    }
}
