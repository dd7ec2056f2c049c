/*
 * Builds UpdateTaskStateUseCase, resolving five dependencies immediately and wrapping the sixth in
 * a Lazy.
 */
package app.di5

import app.task.usecase.UpdateTaskAppointmentStateUseCase
import app.task.usecase.UpdateTaskStateUseCase
import org.koin.core.definition.Definition

/**
 * UpdateTaskAppointmentStateUseCase is looked up only on the first read of the Lazy; NONE adds no
 * locking, so concurrent first reads are not synchronized.
 */
val updateTaskStateServiceModuleDefinition: Definition<UpdateTaskStateUseCase> = {
    UpdateTaskStateUseCase(
        taskRepository = get(),
        locationProvider = get(),
        sendTaskFilesUseCase = get(),
        bufferingUpdates = get(),
        sendTaskStatusUpdateUseCase = get(),
        updateTaskAppointmentStateUseCase = lazy(LazyThreadSafetyMode.NONE) { get<UpdateTaskAppointmentStateUseCase>() }
    )
}
