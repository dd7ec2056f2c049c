/*
 * Builds the appointment state repository implementation from one dependency resolved from the
 * scope.
 */
package app.di5

import app.data.repository.AppointmentStateRepositoryImpl
import org.koin.core.definition.Definition

val CacheSingleDefinition: Definition<AppointmentStateRepositoryImpl> =
    {
        AppointmentStateRepositoryImpl(get())
    }
