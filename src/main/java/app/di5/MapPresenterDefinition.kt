/*
 * Builds SaveFileUseCase, resolving its file repository and user use case from Koin.
 */
package app.di5

import app.appointment.usecase.SaveFileUseCase
import org.koin.core.definition.Definition

val saveFilePresenterModuleDefinition : Definition<SaveFileUseCase> = {
    SaveFileUseCase(
        fileRepository = get(),
        getUserUseCase = get()
    )
}
