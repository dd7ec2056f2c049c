/*
 * Holds one button's string resource and its enabled and visible flags. The defaults describe a
 * hidden, disabled button with no text.
 */
package app.appointment.button

import androidx.annotation.StringRes

data class AppointmentButtonConfiguration(
    @StringRes
    val textRes: Int = 0, val enabled: Boolean = false, val show: Boolean = false
) {
    /**
     * The printed label is AppointmentStateButtonConfiguration, so search logs for that name.
     */
    override fun toString(): String {
        return "AppointmentStateButtonConfiguration(textRes=$textRes, enabled=$enabled, show=$show)"
    }
}
