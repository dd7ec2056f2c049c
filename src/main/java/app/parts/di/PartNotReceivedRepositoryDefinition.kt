package app.parts.di

import app.usecase.SendPartNotReceivedUseCase
import app.usecase.SyncUpdateUseCases
import org.koin.core.definition.Definition

internal val PartNotReceivedRepositoryDefinition: Definition<SendPartNotReceivedUseCase> = {
    get<SyncUpdateUseCases>().let {
        // Named arguments precede a positional one, which Kotlin allows only while they stay in
        // their declared positions.
        SendPartNotReceivedUseCase(
            partRepository = get(),
            syncUpdateUseCases = it,
            PartReceivalStatusRequestFactory
        )
    }
}
