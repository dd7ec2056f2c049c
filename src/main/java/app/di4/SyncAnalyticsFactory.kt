/*
 * Koin definition that resolves an AppointmentRepository and hands it to a new
 * AppointmentsPendingUseCase. Resolution fails if no repository binding exists.
 */
package app.di4

import app.core.port.AppointmentRepository
import app.sync.usecase.AppointmentsPendingUseCase
import org.koin.core.definition.Definition

val SyncAnalyticsFactory: Definition<AppointmentsPendingUseCase>
        = { val appointmentRepository : AppointmentRepository = get()

    AppointmentsPendingUseCase (appointmentRepository = appointmentRepository )
}
