/*
 * Binds GetAppointmentPartsFlowUseCase, resolving both constructor arguments from Koin by type.
 */
package app.parts.di

import app.usecase.GetAppointmentPartsFlowUseCase
import org.koin.core.definition.Definition

internal val PartSyncDefinition: Definition<GetAppointmentPartsFlowUseCase> = {
    GetAppointmentPartsFlowUseCase(
        get(),
        get()
    )
}
