/*
 * Builds DeleteDoneTasksFiles, resolving its two constructor arguments from the calling scope by
 * type.
 */
package app.di5

import app.usecase.DeleteDoneTasksFiles
import org.koin.core.definition.Definition

val DeleteDoneTasksFilesUseCaseDefinition: Definition<DeleteDoneTasksFiles> =
    {
        DeleteDoneTasksFiles(
            get(),
            get()
        )
    }
