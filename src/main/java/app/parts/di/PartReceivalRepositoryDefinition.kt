/*
 * Builds SendPartReceivedUseCase from two dependencies resolved by type, with
 * PartReceivalStatusRequestMapper as its request builder.
 */
package app.parts.di

import app.usecase.SendPartReceivedUseCase
import org.koin.core.definition.Definition

internal val PartReceivalRepositoryDefinition: Definition<SendPartReceivedUseCase> = {
    SendPartReceivedUseCase(
        get(),
        get(),
        PartReceivalStatusRequestMapper
    )
}
