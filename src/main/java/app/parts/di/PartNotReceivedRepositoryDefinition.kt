/*
 * Builds SendPartNotReceivedUseCase from a repository and SyncUpdateUseCases resolved by type,
 * with PartReceivalStatusRequestFactory as its request mapper.
 */
package app.parts.di

import app.usecase.SendPartNotReceivedUseCase
import app.usecase.SyncUpdateUseCases
import org.koin.core.definition.Definition

internal val PartNotReceivedRepositoryDefinition: Definition<SendPartNotReceivedUseCase> = {
    get<SyncUpdateUseCases>().let {
        SendPartNotReceivedUseCase(
            partRepository = get(),
            bufferingUpdates = it,
            mapper = PartReceivalStatusRequestFactory
        )
    }
}
