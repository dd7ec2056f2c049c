/*
 * Binds GetPartsModuleUseCase, resolving its single constructor argument by type.
 */
package app.parts.di

import app.usecase.GetPartsModuleUseCase
import org.koin.core.definition.Definition

internal val PartFacadeDefinition: Definition<GetPartsModuleUseCase> = {
    GetPartsModuleUseCase(
        get()
    )
}
