/*
 * Builds SendPartReturnOptionUseCase from two dependencies resolved by type, with
 * PartReturnRequestMapper for building sync requests.
 */
package app.parts.di

import app.parts.usecase.SendPartReturnOptionUseCase
import org.koin.core.definition.Definition

internal val PartReturnUseCaseDefinition: Definition<SendPartReturnOptionUseCase> = {
    SendPartReturnOptionUseCase(
        get(),
        get(),
        PartReturnRequestMapper,
    )
}
