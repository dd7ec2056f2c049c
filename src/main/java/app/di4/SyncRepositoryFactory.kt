/*
 * Koin definition that passes the resolved PartRepository positionally as the sole argument to
 * SavePartsUseCase.
 */
package app.di4

import app.core.port.PartRepository
import app.sync.usecase.SavePartsUseCase
import org.koin.core.definition.Definition

val SyncRepositoryFactory: Definition<SavePartsUseCase> = {
    val repository : PartRepository = get()

    SavePartsUseCase (repository )
}
