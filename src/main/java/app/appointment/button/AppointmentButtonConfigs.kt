/*
 * Picks the label, enabled flag and visibility of an appointment's action button from its state.
 * The map is rebuilt on each call and looked up with the receiver state. Only Paused depends on
 * the offline flag, and only Canceled is disabled. Any state missing from the map gets the default
 * configuration: text 0, disabled and hidden.
 */
package app.appointment.button

import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.fieldserviceapp.R

/**
 * isOffline only matters for Paused. For example, Paused with isOffline = false gives an enabled
 * but hidden button.
 */
fun AppointmentState.configFor(
    isOffline: Boolean
): AppointmentButtonConfiguration {
    // Driving and DrivingPaused share the same label. The fallback
    // AppointmentButtonConfiguration() has textRes 0 and both flags false.
    return mapOf(
        AppointmentState.New to AppointmentButtonConfiguration(
            R.string.button_drive,
            enabled = true,
            show = true
        ),
        AppointmentState.Driving to AppointmentButtonConfiguration(
            R.string.button_driving,
            enabled = true,
            show = true
        ),
        AppointmentState.DrivingPaused to AppointmentButtonConfiguration(
            R.string.button_driving,
            enabled = true,
            show = true
        ),
        AppointmentState.Reached to AppointmentButtonConfiguration(
            R.string.button_start,
            enabled = true,
            show = true
        ),
        AppointmentState.Started to AppointmentButtonConfiguration(
            R.string.button_finish,
            enabled = true,
            show = true
        ),
        AppointmentState.Paused to AppointmentButtonConfiguration(
            R.string.button_paused,
            enabled = true,
            show = isOffline
        ),
        AppointmentState.Done to AppointmentButtonConfiguration(
            R.string.button_done,
            enabled = true,
            show = true
        ),
        AppointmentState.Canceled to AppointmentButtonConfiguration(
            R.string.button_canceled,
            enabled = false,
            show = true
        )
    ).getOrDefault(this, AppointmentButtonConfiguration())
}
