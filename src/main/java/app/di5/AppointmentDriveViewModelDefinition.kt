/*
 * Builds the drive view model from one dependency resolved from the scope and a view state the
 * caller passes as the first parameter.
 */
package app.di5

import com.evteren.appointment.ui.drive.AppointmentDriveViewModel
import com.evteren.appointment.ui.drive.AppointmentDriveViewState
import org.koin.core.definition.Definition

val AppointmentDriveViewModelDefinition: Definition<AppointmentDriveViewModel> =
    { (state: AppointmentDriveViewState) ->
        AppointmentDriveViewModel(get(), state)
    }
