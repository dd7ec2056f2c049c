/*
 * Binds PartCountUseCase, resolving its partRepository argument from Koin by type.
 */
package app.parts.di

import app.parts.usecase.PartCountUseCase
import org.koin.core.definition.Definition

internal val PartUsageUseCaseDefinition: Definition<PartCountUseCase> = {
    PartCountUseCase(
        partRepository = get()
    )
}
