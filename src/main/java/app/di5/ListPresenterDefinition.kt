/*
 * Koin definition that builds SaveAndCompressImageUseCase, resolving its file repository and user
 * use case by type.
 */
package app.di5

import app.appointment.usecase.SaveAndCompressImageUseCase
import org.koin.core.definition.Definition

val saveImagePresenterModuleDefinition: Definition<SaveAndCompressImageUseCase> = {
    SaveAndCompressImageUseCase(
        fileRepository = get(),
        getUserUseCase = get()
    )
}
