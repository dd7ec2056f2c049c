package app.di4

import app.sync.usecase.HandleAppointmentUpdatesUseCase
import v0.a.c.n.Scope

/**
 * Both get() calls are resolved by their constructor parameter's type.
 */
val SyncGatewayDefinition: Scope.(v0.a.c.k.a) -> HandleAppointmentUpdatesUseCase = {
    HandleAppointmentUpdatesUseCase(get(), get())
}
