/*
 * Koin definition that builds SendTaskFilesUseCase, resolving each of its five constructor
 * dependencies by type from the container with get().
 */
package app.di5

import app.usecase.SendTaskFilesUseCase
import org.koin.core.definition.Definition

val appointmentTasksServiceModuleDefinition: Definition<SendTaskFilesUseCase> = {
    SendTaskFilesUseCase(
        fileRepository = get(),
        bufferingUpdates = get(),
        uploadFileUseCase = get(),
        deleteUploadedFilesFromStorageUseCase = get(),
        deleteFileFromStorageUseCase = get()
    )
}
