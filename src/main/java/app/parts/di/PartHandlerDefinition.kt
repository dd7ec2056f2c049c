/*
 * Binds PartSummaryUseCase with one dependency resolved from Koin by type.
 */
package app.parts.di

import app.parts.usecase.PartSummaryUseCase
import org.koin.core.definition.Definition

val PartHandlerDefinition: Definition<PartSummaryUseCase> = {
    PartSummaryUseCase(
        get()
    )
}
