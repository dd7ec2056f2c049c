/*
 * Binds PartListUseCase with a single dependency resolved by type.
 */
package app.parts.di

import app.parts.usecase.PartListUseCase
import org.koin.core.definition.Definition

internal val PartOptionUseCaseDefinition: Definition<PartListUseCase> = {
    PartListUseCase(get())
}
