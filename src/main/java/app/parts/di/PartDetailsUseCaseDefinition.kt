/*
 * Binds PartStatusUseCase, resolving its partRepository argument from Koin by type.
 */
package app.parts.di

import app.parts.usecase.PartStatusUseCase
import org.koin.core.definition.Definition

internal val PartDetailsUseCaseDefinition: Definition<PartStatusUseCase> = {
    PartStatusUseCase(
        partRepository = get()
    )
}
