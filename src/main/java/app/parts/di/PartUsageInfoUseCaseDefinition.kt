/*
 * Builds SendPartUsageInfoUseCase from two dependencies resolved by type, with PartUsageInfoMapper
 * for building sync requests.
 */
package app.parts.di

import app.parts.usecase.SendPartUsageInfoUseCase
import org.koin.core.definition.Definition

internal val PartUsageInfoUseCaseDefinition: Definition<SendPartUsageInfoUseCase> = {
    SendPartUsageInfoUseCase(
        get(),
        get(),
        PartUsageInfoMapper,
    )
}
