/*
 * Binds PartFlowUseCase, resolving its repository argument from Koin by type.
 */
package app.parts.di

import app.parts.usecase.PartFlowUseCase
import org.koin.core.definition.Definition

internal val PartLookupUseCaseDefinition: Definition<PartFlowUseCase> = {
    PartFlowUseCase(
        repository = get()
    )
}
