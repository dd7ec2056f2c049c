/*
 * Koin definition that assembles RefreshPartsUseCase from four use cases, each resolved from the
 * type of its named parameter.
 */
package app.di4

import app.sync.usecase.RefreshPartsUseCase
import org.koin.core.definition.Definition

val SyncTaskFactory: Definition<RefreshPartsUseCase> = {
    RefreshPartsUseCase(
        savePartsUseCase = get(),
        synchronizePartsUseCase = get(),
        getPartUsageInfoListUseCase = get(),
        getPartReturnOptionsUseCase = get()
    )
}
