/*
 * Binds DisablePartsModuleUseCase, resolving its only constructor argument from Koin by type.
 */
package app.parts.di

import app.usecase.DisablePartsModuleUseCase
import org.koin.core.definition.Definition

internal val PartRepositoryDefinition: Definition<DisablePartsModuleUseCase> = {
    DisablePartsModuleUseCase(
        get()
    )
}
