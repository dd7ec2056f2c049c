/*
 * Builds the appointment repository implementation, resolving its two constructor arguments from
 * the calling scope by type.
 */
package app.di5

import app.appointment.repository.AppointmentRepositoryImpl
import org.koin.core.definition.Definition

val AppointmentRepositoryDefinition: Definition<AppointmentRepositoryImpl> =
    {
        AppointmentRepositoryImpl(
            get(),
            get()
        )
    }
