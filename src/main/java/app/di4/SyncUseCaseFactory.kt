/*
 * Koin definition that resolves five dependencies by declared type and assembles
 * SynchronizeApplicationDataUseCase from them.
 */
package app.di4

import app.core.port.SyncRepository
import app.monitoring.MonitoringService
import app.sync.usecase.RefreshAppointmentsUseCase
import app.sync.usecase.RefreshPartsUseCase
import app.sync.usecase.SaveSyncTimeUseCase
import app.sync.usecase.SynchronizeApplicationDataUseCase
import org.koin.core.definition.Definition

/**
 * The arguments are positional, so their order must follow the constructor's parameter order.
 * Reordering either side without the other changes or breaks the wiring, and the trailing comma is
 * legal Kotlin.
 */
val SyncUseCaseFactory: Definition<SynchronizeApplicationDataUseCase> = {
    val syncRepository = get<SyncRepository>()
val monitoringService : MonitoringService = get()
    val saveSyncTimeUseCase : SaveSyncTimeUseCase = get()
    val refreshAppointmentsUseCase : RefreshAppointmentsUseCase = get()
    val refreshPartsUseCase : RefreshPartsUseCase = get()

    SynchronizeApplicationDataUseCase (
    monitoringService ,
    syncRepository ,
    saveSyncTimeUseCase ,
    refreshAppointmentsUseCase ,
    refreshPartsUseCase ,
    )
          }
