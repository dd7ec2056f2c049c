package app.di5

import app.usecase.DeleteDoneTasksFilesUseCase
import org.koin.core.definition.Definition

/**
 * Both constructor arguments are resolved by type each time this runs.
 */
val DeleteDoneTasksFilesUseCaseDefinition: Definition<DeleteDoneTasksFilesUseCase> =
    {
        DeleteDoneTasksFilesUseCase(
            get(),
            get()
        )
    }
