/*
 * Binds PartActionsUseCase, which takes no constructor arguments.
 */
package app.parts.di

import app.parts.usecase.PartActionsUseCase
import org.koin.core.definition.Definition

val PartUseCaseDefinition: Definition<PartActionsUseCase> = {
    PartActionsUseCase()
}
