package app.parts.di

import app.usecase.GetJalneRiaFlowUseCase
import org.koin.core.definition.Definition

/**
 * Binds GetJalneRiaFlowUseCase; both constructor arguments are resolved from Koin by type.
 */
internal val PartTransferDefinition: Definition<GetJalneRiaFlowUseCase> = {
    GetJalneRiaFlowUseCase(get(), get())
}
