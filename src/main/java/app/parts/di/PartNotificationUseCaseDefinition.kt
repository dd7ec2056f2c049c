/*
 * Binds PartDetailUseCase with one constructor argument resolved from Koin by type.
 */
package app.parts.di

import app.parts.usecase.PartDetailUseCase
import org.koin.core.definition.Definition

internal val PartNotificationUseCaseDefinition: Definition<PartDetailUseCase> = {
    PartDetailUseCase(
        get()
    )
}
