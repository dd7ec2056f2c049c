/*
 * Koin definition that creates SyncPartsUseCase, with partsRepository resolved from its parameter
 * type.
 */
package app.di4

import app.sync.usecase.SyncPartsUseCase
import org.koin.core.definition.Definition

val SyncSettingsFactory: Definition<SyncPartsUseCase> =
    { SyncPartsUseCase (partsRepository = get())
          }
