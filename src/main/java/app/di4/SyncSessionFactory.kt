/*
 * Koin definition that creates BufferingPendingUseCase, with its buffering repository resolved by
 * parameter type.
 */
package app.di4

import app.sync.usecase.BufferingPendingUseCase
import org.koin.core.definition.Definition

val SyncSessionFactory: Definition<BufferingPendingUseCase> = {
    BufferingPendingUseCase(
        bufferingRepository = get()
    )
}
