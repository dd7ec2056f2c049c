/*
 * Builds AppointmentUseCases, resolving each of its four constructor arguments from the calling
 * scope by parameter type.
 */
package app.di5

import app.appointment.state.actions.AppointmentUseCases
import org.koin.core.definition.Definition

val AppointmentUseCasesDefinition: Definition<AppointmentUseCases> =
    {
        AppointmentUseCases(
            get(),
            get(),
            get(),
            get()
        )
    }
