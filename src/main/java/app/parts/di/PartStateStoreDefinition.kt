/*
 * Binds ObservePartsUseCase with a single dependency resolved by type.
 */
package app.parts.di

import app.usecase.ObservePartsUseCase
import org.koin.core.definition.Definition

internal val PartStateStoreDefinition: Definition<ObservePartsUseCase> = {
    ObservePartsUseCase(
        get()
    )
}
